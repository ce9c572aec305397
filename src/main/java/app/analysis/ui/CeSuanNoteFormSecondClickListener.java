package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanNoteForm;

public class CeSuanNoteFormSecondClickListener implements View.OnClickListener{

	public final CeSuanNoteForm form;
	
	public CeSuanNoteFormSecondClickListener(CeSuanNoteForm note) {
		super();
		this.form = note;
	}

	@Override
	public void onClick(View v) {
		CeSuanNoteForm.startCeSuan(this.form);
	}
}
