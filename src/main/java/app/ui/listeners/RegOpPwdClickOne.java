package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdClickOne implements View.OnClickListener {

    public final RegOpPwd pwd;

    public RegOpPwdClickOne(RegOpPwd regOpPwd) {
        this.pwd = regOpPwd;
    }

    @Override
    public void onClick(View view) {
        RegOpPwd.submit(pwd);
    }
}
