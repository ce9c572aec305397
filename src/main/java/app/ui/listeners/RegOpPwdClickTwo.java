package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdClickTwo implements View.OnClickListener {

    public final RegOpPwd pwd;

    public RegOpPwdClickTwo(RegOpPwd regOpPwd) {
        pwd = regOpPwd;
    }

    @Override
    public void onClick(View view) {
        RegOpPwd.goBack(pwd);
    }
}
