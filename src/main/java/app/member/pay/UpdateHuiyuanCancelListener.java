/*
 * Forwards a click on the View it is attached to into UpdateHuiyuanNote.submitWxOrder for the note
 * it was built with.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanCancelListener implements View.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanCancelListener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        UpdateHuiyuanNote.submitWxOrder(note);
    }
}
