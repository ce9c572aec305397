/*
 * On every click, passes the NoteShow given at construction to NoteShow.closeActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.NoteShow;

public class NoteShowClick implements View.OnClickListener {

    public final NoteShow show;

    public NoteShowClick(NoteShow noteShow) {
        this.show = noteShow;
    }

    @Override
    public void onClick(View view) {
        NoteShow.closeActivity(show);
    }
}
