/*
 * Once started, calls UpdatePwd.requestPasswordUpdate with its UpdatePwd on this new thread, not
 * on the caller's.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.UpdatePwd;

public class UpdatePwdThread extends Thread {

    public final UpdatePwd pwd;

    public UpdatePwdThread(UpdatePwd updatePwd) {
        this.pwd = updatePwd;
    }

    @Override
    public void run() {
        UpdatePwd.requestPasswordUpdate(pwd);
    }
}
