/*
 * Click listener that forwards the tap to AnalysizeTimeNote.onCgClicked for the given note.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeTimeNote;

public class TimeNoteCgClick implements View.OnClickListener {
	public final AnalysizeTimeNote note;

	public TimeNoteCgClick(AnalysizeTimeNote note) {
		this.note = note;
	}

	public void onClick(View view) {
		AnalysizeTimeNote.onCgClicked(note);
	}
}
