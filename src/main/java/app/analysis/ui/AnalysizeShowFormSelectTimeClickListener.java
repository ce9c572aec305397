/*
 * Click listener bound to one AnalysizeShowForm that forwards every click to
 * AnalysizeShowForm.openSelectTimeEntry with that form, whichever view was pressed.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeShowForm;

public class AnalysizeShowFormSelectTimeClickListener implements View.OnClickListener{

	public final AnalysizeShowForm form;
	
	public AnalysizeShowFormSelectTimeClickListener(AnalysizeShowForm form) {
		super();
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		AnalysizeShowForm.openSelectTimeEntry(this.form);
	}
}
