/*
 * Click listener that holds one AnalysizeSelectTime and, on any click, calls
 * AnalysizeSelectTime.showHourChoices with it, ignoring which view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeHourClickListener implements View.OnClickListener{
	
	public final AnalysizeSelectTime time;
	
	public AnalysizeHourClickListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(View v) {
		AnalysizeSelectTime.showHourChoices(this.time);
	}
}
