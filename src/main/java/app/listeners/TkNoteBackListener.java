/*
 * Click listener that hands its TkNote to the static TkNote.finishActivity, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.TkNote;

public class TkNoteBackListener implements View.OnClickListener {
	private final TkNote note;

	public TkNoteBackListener(TkNote note) {
		this.note = note;
	}

	@Override public void onClick(View v) {
		TkNote.finishActivity(note);
	}
}
