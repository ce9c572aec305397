/*
 * On every click, calls ResetPwdNext.submitCode with the ResetPwdNext given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ResetPwdNext;

public class ResetPwdNextSubmitListener implements View.OnClickListener {

    public final ResetPwdNext next;

    public ResetPwdNextSubmitListener(ResetPwdNext resetPwdNext) {
        this.next = resetPwdNext;
    }

    @Override
    public void onClick(View view) {
        ResetPwdNext.submitCode(next);
    }
}
