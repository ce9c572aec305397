/*
 * Click listener that calls showPopup on its stored AnalysizeShowForm instance for every click,
 * whichever view was pressed.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeShowForm;

public class AnalysizeShowFormPopupClickListener implements View.OnClickListener{

	public final AnalysizeShowForm form;
	
	public AnalysizeShowFormPopupClickListener(AnalysizeShowForm form) {
		super();
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		this.form.showPopup();
	}
}
