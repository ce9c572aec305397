/*
 * Thread that runs MainActivity.prepareStorage for its activity, keeping that work off the thread
 * that starts it.
 */
package app.listeners;

import com.example.mls.mdsliuyao.MainActivity;

public class MainLoadThread extends Thread {
    public final MainActivity activity;

    public MainLoadThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.prepareStorage(this.activity);
    }
}
