/*
 * Forwards a dialog item click to BzReConInput.returnCandidate, passing the clicked item index as
 * is; this listener does no range check of its own.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.BzReConInput;

public class BzReConInputCandidateDialogListener implements DialogInterface.OnClickListener {
    public final BzReConInput activity;
    public BzReConInputCandidateDialogListener(BzReConInput activity) { this.activity = activity; }
    public void onClick(DialogInterface dialog, int which) {
        BzReConInput.returnCandidate(activity, which);
    }
}
