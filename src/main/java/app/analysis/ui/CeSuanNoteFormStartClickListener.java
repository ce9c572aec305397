/*
 * Click listener that calls CeSuanNoteForm.startCeSuan with its stored form on every click,
 * regardless of which view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanNoteForm;

public class CeSuanNoteFormStartClickListener implements View.OnClickListener{

	public final CeSuanNoteForm form;
	
	public CeSuanNoteFormStartClickListener(CeSuanNoteForm note) {
		super();
		this.form = note;
	}

	@Override
	public void onClick(View v) {
		CeSuanNoteForm.startCeSuan(this.form);
	}
}
