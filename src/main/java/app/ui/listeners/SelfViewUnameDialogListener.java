/*
 * Dialog button listener that ignores the dialog and button index and calls SelfView.submitUname
 * for the view given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewUnameDialogListener implements DialogInterface.OnClickListener {

    public final SelfView selfView;

    public SelfViewUnameDialogListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelfView.submitUname(selfView);
    }
}
