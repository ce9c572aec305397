package app.ui.listeners;

import com.example.mls.mdsliuyao.us.ULogin;

public class LoginThreadTwo extends Thread {
    public final ULogin login;
    public LoginThreadTwo( ULogin l) {
        login=l;
    }
    @Override
    public void run() {
        ULogin.doLoginRetry(login);
    }
}
