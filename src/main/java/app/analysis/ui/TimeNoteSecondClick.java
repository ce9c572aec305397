package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeTimeNote;

public class TimeNoteSecondClick implements View.OnClickListener {
	public final AnalysizeTimeNote note;

	public TimeNoteSecondClick(AnalysizeTimeNote note) {
		this.note = note;
	}

	public void onClick(View view) {
		AnalysizeTimeNote.onForecastClicked(note);
	}
}
