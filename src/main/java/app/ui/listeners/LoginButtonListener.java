/*
 * Click handler that passes its stored ULogin to the static ULogin.onLoginClick; the clicked view
 * is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginButtonListener implements View.OnClickListener {
    public final ULogin login;
    public LoginButtonListener( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onLoginClick(login);
    }
}
