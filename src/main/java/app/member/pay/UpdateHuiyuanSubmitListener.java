/*
 * On click, starts UpdateHuiyuanNote.submitOrder for the note given at construction, regardless of
 * which View was clicked.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanSubmitListener implements View.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanSubmitListener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        UpdateHuiyuanNote.submitOrder(note);
    }
}
