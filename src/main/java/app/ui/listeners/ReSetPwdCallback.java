/*
 * StatusListener that calls ReSetPwd.disableSubmit on start and ReSetPwd.enableSubmit on stop, for
 * the ReSetPwd given at construction.
 */
package app.ui.listeners;

import app.analysis.net.StatusListener;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdCallback implements StatusListener {

    public final ReSetPwd pwd;

    public ReSetPwdCallback(ReSetPwd resetPwd) {
        this.pwd = resetPwd;
    }

    @Override
    public void onStart() {
        ReSetPwd.disableSubmit(pwd);
    }

    @Override
    public void onStop() {
        ReSetPwd.enableSubmit(pwd);
    }
}
