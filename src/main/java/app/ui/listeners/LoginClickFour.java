package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginClickFour implements View.OnClickListener {
    public final ULogin login;
    public LoginClickFour( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onCloseClick(login);
    }
}
