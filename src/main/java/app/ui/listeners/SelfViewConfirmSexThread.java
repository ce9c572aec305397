/*
 * Thread whose run calls SelfView.startSexUpdate, so that call happens off the caller's thread
 * once start is invoked.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewConfirmSexThread extends Thread {

    public final SelfView frag;

    public SelfViewConfirmSexThread(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void run() {
        SelfView.startSexUpdate(frag);
    }
}
