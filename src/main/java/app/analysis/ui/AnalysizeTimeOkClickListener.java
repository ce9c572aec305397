/*
 * Click listener that calls AnalysizeSelectTime.recalculate with its stored instance on every
 * click, regardless of which view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeTimeOkClickListener implements View.OnClickListener{
	
	public final AnalysizeSelectTime time;
	
	public AnalysizeTimeOkClickListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(View v) {
		AnalysizeSelectTime.recalculate(this.time);
	}
}
