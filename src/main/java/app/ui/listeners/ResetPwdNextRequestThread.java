/*
 * Runs ResetPwdNext.startVerify on a separate thread once start is called, so the call does not
 * run on the thread that starts it.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.ResetPwdNext;

public class ResetPwdNextRequestThread extends Thread {

    public final ResetPwdNext resetPwdNext;

    public ResetPwdNextRequestThread(ResetPwdNext resetPwdNext) {
        this.resetPwdNext = resetPwdNext;
    }

    @Override
    public void run() {
        ResetPwdNext.startVerify(resetPwdNext);
    }
}
