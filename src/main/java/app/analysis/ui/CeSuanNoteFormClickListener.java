/*
 * Click listener that calls CeSuanNoteForm.openSample with its stored form on every click,
 * regardless of which view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanNoteForm;

public class CeSuanNoteFormClickListener implements View.OnClickListener{

	public final CeSuanNoteForm form;
	
	public CeSuanNoteFormClickListener(CeSuanNoteForm note) {
		super();
		this.form = note;
	}

	@Override
	public void onClick(View v) {
		CeSuanNoteForm.openSample(this.form);
	}
}
