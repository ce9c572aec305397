/*
 * Dialog button listener that calls MainActivity.showNotice for its activity, so pressing the
 * button leads on to the notice.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.MainActivity;

public class MainNoticeListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainNoticeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.showNotice(this.activity);
    }
}
