/*
 * Dialog button listener that ignores the dialog and button index and calls
 * ResetPwdNext.startLoginAndFinish for the screen given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.ResetPwdNext;

public class ResetPwdNextLoginListener implements DialogInterface.OnClickListener {

    public final ResetPwdNext resetPwdNext;

    public ResetPwdNextLoginListener(ResetPwdNext resetPwdNext) {
        this.resetPwdNext = resetPwdNext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ResetPwdNext.startLoginAndFinish(resetPwdNext);
    }
}
