package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class PwdClickTwo implements View.OnClickListener {
    public final ReSetPwd pwd;
    public PwdClickTwo( ReSetPwd p) {
        pwd=p;
    }
    @Override
    public void onClick(View v) {
        ReSetPwd.submit(pwd);
    }
}
