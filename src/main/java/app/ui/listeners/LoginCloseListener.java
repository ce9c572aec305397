/*
 * Click handler that passes its stored ULogin to the static ULogin.onCloseClick; the clicked view
 * is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginCloseListener implements View.OnClickListener {
    public final ULogin login;
    public LoginCloseListener( ULogin l) {
        login=l;
    }
    @Override
    public void onClick(View v) {
        ULogin.onCloseClick(login);
    }
}
