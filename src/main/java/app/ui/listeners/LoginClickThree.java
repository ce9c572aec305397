package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginClickThree implements View.OnClickListener {
    public final ULogin login;
    public LoginClickThree( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onForgotClick(login);
    }
}
