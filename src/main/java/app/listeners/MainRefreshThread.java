/*
 * A thread that calls MainActivity.loadSession on itself once start is called, not on the thread
 * that starts it.
 */
package app.listeners;

import com.example.mls.mdsliuyao.MainActivity;

public class MainRefreshThread extends Thread {
    public final MainActivity mainActivity;

    public MainRefreshThread(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        MainActivity.loadSession(mainActivity);
    }
}
