package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.TkNote;

public class TkNoteFirstListener implements View.OnClickListener {
	private final TkNote note;

	public TkNoteFirstListener(TkNote note) {
		this.note = note;
	}

	@Override public void onClick(View v) {
		TkNote.finishActivity(note);
	}
}
