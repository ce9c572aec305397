/*
 * Check-change listener that passes the new checked state with its stored CeSuanNoteForm to
 * CeSuanNoteForm.onNoteChecked; the changed button itself is not forwarded.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.cs.CeSuanNoteForm;

public class CeSuanNoteFormCheckListener implements CompoundButton.OnCheckedChangeListener{

	public final CeSuanNoteForm form;
	
	public CeSuanNoteFormCheckListener(CeSuanNoteForm note) {
		super();
		this.form = note;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CeSuanNoteForm.onNoteChecked(this.form, isChecked);
	}
}
