/*
 * Dialog button listener that calls dismissDialog on its About instance, whichever button of the
 * dialog was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.About;

public class AboutDialogListener implements DialogInterface.OnClickListener {
    public final About about;

    public AboutDialogListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.about.dismissDialog();
    }
}
