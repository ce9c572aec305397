/*
 * Thread whose run calls SelfView.startLoadProfile, moving that call off the thread that invokes
 * start.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewRefreshProfileThread extends Thread {

    public final SelfView frag;

    public SelfViewRefreshProfileThread(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void run() {
        SelfView.startLoadProfile(frag);
    }
}
