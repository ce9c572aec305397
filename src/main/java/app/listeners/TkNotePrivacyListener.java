/*
 * Click listener that hands its TkNote to the static TkNote.openPrivateNote, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.TkNote;

public class TkNotePrivacyListener implements View.OnClickListener {
	private final TkNote note;

	public TkNotePrivacyListener(TkNote note) {
		this.note = note;
	}

	@Override public void onClick(View v) {
		TkNote.openPrivateNote(note);
	}
}
