/*
 * Click listener that also closes the note through ShowMostYearNote.close, just like the other
 * close listener.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowMostYearNote;

public class MostYearNoteRepeatClick implements View.OnClickListener {
	public final ShowMostYearNote note;

	public MostYearNoteRepeatClick(ShowMostYearNote note) {
		this.note = note;
	}

	public void onClick(View view) {
		ShowMostYearNote.close(note);
	}
}
