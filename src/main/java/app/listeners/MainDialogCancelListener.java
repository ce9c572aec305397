/*
 * Dialog button listener that calls MainActivity.closeDialog for its activity, whichever button
 * index it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.MainActivity;

public class MainDialogCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.closeDialog(this.activity);
    }
}
