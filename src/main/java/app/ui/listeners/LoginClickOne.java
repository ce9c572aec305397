package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginClickOne implements View.OnClickListener {
    public final ULogin login;
    public LoginClickOne( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onLoginClick(login);
    }
}
