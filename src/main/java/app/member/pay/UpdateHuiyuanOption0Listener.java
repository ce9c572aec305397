/*
 * On click, selects option index 0 of the held UpdateHuiyuanNote through
 * UpdateHuiyuanNote.selectItem; the clicked View is not used.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateHuiyuanOption0Listener implements View.OnClickListener {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanOption0Listener(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        UpdateHuiyuanNote.selectItem(note, 0);
    }
}
