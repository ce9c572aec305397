/*
 * Click handler that calls showEndPicker on the stored form each time the view is pressed.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryEndPickerClickListener implements View.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryEndPickerClickListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.showEndPicker();
    }
}
