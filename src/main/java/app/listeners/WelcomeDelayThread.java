/*
 * Thread that sleeps 400 ms and then sends message 1546 to the Welcome instance's handler. An
 * interrupted sleep is logged and the message is still sent.
 */
package app.listeners;

import com.example.mls.mdsliuyao.Welcome;

public class WelcomeDelayThread extends Thread {
    public final Welcome welcome;

    public WelcomeDelayThread(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        welcome.handler.sendEmptyMessage(1546);
    }
}
