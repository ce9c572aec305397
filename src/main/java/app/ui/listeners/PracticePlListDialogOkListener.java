/*
 * Dialog button handler that calls PracticePlList.callDeleteComment with the screen's commentId,
 * read at click time, so the id set last before the tap is the one used.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListDialogOkListener implements DialogInterface.OnClickListener {

    public final PracticePlList mFrag;

    public PracticePlListDialogOkListener(PracticePlList frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PracticePlList.callDeleteComment(mFrag, mFrag.commentId);
    }
}
