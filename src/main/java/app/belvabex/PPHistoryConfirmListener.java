/*
 * Dialog click handler that calls PPHistoryListForm.deleteRecord for the stored form, ignoring
 * which dialog and button fired it.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryConfirmListener implements DialogInterface.OnClickListener {
    public final PPHistoryListForm form;

    public PPHistoryConfirmListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface ignoredDialog, int ignoredWhich) {
        PPHistoryListForm.deleteRecord(form);
    }
}
