/*
 * Runs SelfView.requestCityUpdate on a separate thread once start is called.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewCityThread extends Thread {

    public final SelfView selfView;

    public SelfViewCityThread(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void run() {
        SelfView.requestCityUpdate(selfView);
    }
}
