/*
 * Closes the held UpdateHuiyuanNote through UpdateHuiyuanNote.closeNote when the dialog button it
 * is registered on is pressed, whichever button index arrives.
 */
package app.member.pay;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanPositiveListener implements DialogInterface.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanPositiveListener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateHuiyuanNote.closeNote(note);
    }
}
