/*
 * Once started, calls verifySmsCode on its RegOpPwd on this new thread.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdThread extends Thread {

    public final RegOpPwd pwd;

    public RegOpPwdThread(RegOpPwd regOpPwd) {
        this.pwd = regOpPwd;
    }

    @Override
    public void run() {
        pwd.verifySmsCode();
    }
}
