/*
 * Runs SelfView.requestUnameUpdate on a separate thread once start is called.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewUnameThread extends Thread {

    public final SelfView selfView;

    public SelfViewUnameThread(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void run() {
        SelfView.requestUnameUpdate(selfView);
    }
}
