/*
 * Dialog click handler that calls PPHistoryListForm.requestStoragePermissions with the stored
 * form, whichever button was pressed.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryPermissionRequestListener implements DialogInterface.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryPermissionRequestListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface ignoredDialog, int ignoredWhich) {
        PPHistoryListForm.requestStoragePermissions(form);
    }
}
