/*
 * Result callback that writes the entered name and category into the shared LiuYaoState, stores
 * the third value as the form's DBname, then shows the save dialog.
 */
package app.belvabex;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import app.analysis.net.ResultCallback;

public class ShowLiuYaoInputCallback implements ResultCallback {
    public final ShowLiuYaoForm form;

    public ShowLiuYaoInputCallback(ShowLiuYaoForm activity) {
        this.form = activity;
    }

    @Override
    public void onResult(String name, String typeName, String extra) {
        LiuYaoState.name = name;
        LiuYaoState.categoryName = typeName;
        form.DBname = extra;
        // Both the shared state and DBname are set before the dialog is shown.
        ShowLiuYaoForm.showSaveDialog(form);
    }
}
