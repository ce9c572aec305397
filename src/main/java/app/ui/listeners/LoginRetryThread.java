/*
 * Thread whose run() calls ULogin.doLoginRetry, so start() performs it off the calling thread.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginRetryThread extends Thread {
    public final ULogin login;
    public LoginRetryThread( ULogin l) {
        login=l;
    }
    @Override
    public void run() {
        ULogin.doLoginRetry(login);
    }
}
