/*
 * Click listener that forwards the tap to AnalysizeTimeNote.onForecastClicked for the given note.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeTimeNote;

public class TimeNoteForecastClick implements View.OnClickListener {
	public final AnalysizeTimeNote note;

	public TimeNoteForecastClick(AnalysizeTimeNote note) {
		this.note = note;
	}

	public void onClick(View view) {
		AnalysizeTimeNote.onForecastClicked(note);
	}
}
