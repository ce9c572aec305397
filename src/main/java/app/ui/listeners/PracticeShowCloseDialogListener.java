/*
 * Dialog button handler that finishes the held PracticeShow activity whatever button index it
 * receives, so the screen closes from the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class PracticeShowCloseDialogListener implements DialogInterface.OnClickListener {

    public final PracticeShow mFrag;

    public PracticeShowCloseDialogListener(PracticeShow frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        mFrag.finish();
    }
}
