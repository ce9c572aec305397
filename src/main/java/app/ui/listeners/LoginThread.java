/*
 * Thread whose run() calls ULogin.doLogin, so start() performs the login off the calling thread.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginThread extends Thread {
    public final ULogin login;
    public LoginThread( ULogin l) {
        login=l;
    }
    @Override
    public void run() {
        ULogin.doLogin(login);
    }
}
