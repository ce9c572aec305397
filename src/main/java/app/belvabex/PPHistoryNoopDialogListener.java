/*
 * Dialog click handler that takes no action for any button and keeps no reference to the form it
 * is given.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryNoopDialogListener implements DialogInterface.OnClickListener {
    public PPHistoryNoopDialogListener(PPHistoryListForm form) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
