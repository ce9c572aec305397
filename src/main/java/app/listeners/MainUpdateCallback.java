/*
 * UpdateChecker callback for MainActivity that finishes the activity when the user declines the
 * update. On a failed download it sends message 1008.
 */
package app.listeners;

import com.example.mls.mdsliuyao.MainActivity;

public class MainUpdateCallback implements UpdateChecker.UpdateCallback {
    public final MainActivity activity;

    public MainUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateCancelled() {
        this.activity.finish();
    }

    @Override
    public void onDownloadFailed() {
        // UpdateDownloadThread calls this from its own thread, so the message goes through the
        // activity's handler rather than touching the activity here.
        this.activity.handler.sendEmptyMessage(1008);
    }
}
