/*
 * Runs SelfView.requestAgeUpdate on a separate thread once start is called.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewAgeThread extends Thread {

    public final SelfView selfView;

    public SelfViewAgeThread(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void run() {
        SelfView.requestAgeUpdate(selfView);
    }
}
