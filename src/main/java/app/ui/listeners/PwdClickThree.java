package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class PwdClickThree implements View.OnClickListener {
    public final ReSetPwd pwd;
    public PwdClickThree( ReSetPwd p) {
        pwd=p;
    }
    @Override
    public void onClick(View v) {
        ReSetPwd.goBack(pwd);
    }
}
