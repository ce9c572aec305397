package app.ui.listeners;

import app.analysis.net.StatusListener;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdCallback implements StatusListener {

    public RegOpPwdCallback(RegOpPwd regOpPwd) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
