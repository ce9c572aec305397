/*
 * Closes the held MemberNote through MemberNote.closeNote whenever the View this listener is
 * attached to is clicked.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.MemberNote;

public class MemberNoteClickListener implements View.OnClickListener {
    public final MemberNote note;

    public MemberNoteClickListener(MemberNote note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        MemberNote.closeNote(note);
    }
}
