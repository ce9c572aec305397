/*
 * Dialog button handler that calls PracticePlList.submitEdit; the button index is ignored, so each
 * button it is attached to submits the edit.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListDialogListener implements DialogInterface.OnClickListener {

    public final PracticePlList mFrag;

    public PracticePlListDialogListener(PracticePlList frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PracticePlList.submitEdit(mFrag);
    }
}
