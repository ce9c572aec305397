/*
 * Closes the held UpdateHuiyuanNote through closeNote when its dialog button is pressed; neither
 * the dialog argument nor the button index affects the outcome.
 */
package app.member.pay;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanNegativeListener implements DialogInterface.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanNegativeListener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateHuiyuanNote.closeNote(note);
    }
}
