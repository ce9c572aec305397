/*
 * Thread that runs MainActivity.checkForUpdate for its activity, so that call happens off the
 * starting thread.
 */
package app.listeners;

import com.example.mls.mdsliuyao.MainActivity;

public class MainInitThread extends Thread {
    public final MainActivity activity;

    public MainInitThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.checkForUpdate(this.activity);
    }
}
