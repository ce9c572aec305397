/*
 * Once started, calls ReSetPwd.requestResetCode with its ReSetPwd on this new thread.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdThread extends Thread {

    public final ReSetPwd pwd;

    public ReSetPwdThread(ReSetPwd resetPwd) {
        this.pwd = resetPwd;
    }

    @Override
    public void run() {
        ReSetPwd.requestResetCode(pwd);
    }
}
