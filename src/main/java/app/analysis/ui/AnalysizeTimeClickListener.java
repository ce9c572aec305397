/*
 * Click listener that calls AnalysizeSelectTime.close with its stored instance on every click,
 * regardless of which view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeTimeClickListener implements View.OnClickListener{
	
	public final AnalysizeSelectTime time;
	
	public AnalysizeTimeClickListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(View v) {
		AnalysizeSelectTime.close(this.time);
	}
}
