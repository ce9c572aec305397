/*
 * Click handler that calls showStartPicker on the stored form each time the view is pressed.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryStartPickerClickListener implements View.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryStartPickerClickListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.showStartPicker();
    }
}
