/*
 * Click listener that ends the given note screen through AnalysizeTimeNote.finishNote.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeTimeNote;

public class TimeNoteFinishClick implements View.OnClickListener {
	public final AnalysizeTimeNote note;

	public TimeNoteFinishClick(AnalysizeTimeNote note) {
		this.note = note;
	}

	public void onClick(View view) {
		AnalysizeTimeNote.finishNote(note);
	}
}
