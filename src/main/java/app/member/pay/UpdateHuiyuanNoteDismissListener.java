/*
 * Closes the held UpdateHuiyuanNote through UpdateHuiyuanNote.closeNote whenever the View this
 * listener is attached to is clicked.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanNoteDismissListener implements View.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanNoteDismissListener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        UpdateHuiyuanNote.closeNote(note);
    }
}
