/*
 * On every click, calls ResetPwdNext.close with the ResetPwdNext given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ResetPwdNext;

public class ResetPwdNextBackListener implements View.OnClickListener {
    public final ResetPwdNext next;

    public ResetPwdNextBackListener(ResetPwdNext resetPwdNext) {
        this.next = resetPwdNext;
    }

    @Override
    public void onClick(View view) {
        ResetPwdNext.close(next);
    }
}
