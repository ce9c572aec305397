/*
 * Click handler that passes its stored ULogin to the static ULogin.onForgotClick; the clicked view
 * is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginForgotListener implements View.OnClickListener {
    public final ULogin login;
    public LoginForgotListener( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onForgotClick(login);
    }
}
