/*
 * Dialog button listener that calls MainActivity.onDialogDismissed for its activity, rather than
 * closeDialog as the other dialog listeners do.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.MainActivity;

public class MainDialogDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onDialogDismissed(this.activity);
    }
}
