package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.TkNote;

public class TkNoteSecondListener implements View.OnClickListener {
	private final TkNote note;

	public TkNoteSecondListener(TkNote note) {
		this.note = note;
	}

	@Override public void onClick(View v) {
		TkNote.openPrivateNote(note);
	}
}
