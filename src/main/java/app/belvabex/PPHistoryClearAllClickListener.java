/*
 * Click handler that asks PPHistoryListForm to show its clear dialog for the stored form on each
 * press.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryClearAllClickListener implements View.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryClearAllClickListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        PPHistoryListForm.showClearDialog(form);
    }
}
