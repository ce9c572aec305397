/*
 * Click handler that calls PPHistoryListForm.toggleQuery with the stored form on each press of the
 * view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryQueryToggleListener implements View.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryQueryToggleListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        PPHistoryListForm.toggleQuery(form);
    }
}
