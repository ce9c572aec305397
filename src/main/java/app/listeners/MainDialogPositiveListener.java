/*
 * Dialog button listener that routes the press to MainActivity.onDialogPositive for its activity,
 * ignoring the dialog and button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.MainActivity;

public class MainDialogPositiveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onDialogPositive(this.activity);
    }
}
