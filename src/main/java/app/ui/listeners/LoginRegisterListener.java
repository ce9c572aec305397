/*
 * Click handler that passes its stored ULogin to the static ULogin.onRegisterClick; the clicked
 * view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginRegisterListener implements View.OnClickListener {
    public final ULogin login;
    public LoginRegisterListener( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onRegisterClick(login);
    }
}
