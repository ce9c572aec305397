package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeSecondTimeClickListener implements View.OnClickListener{
	
	public final AnalysizeSelectTime time;
	
	public AnalysizeSecondTimeClickListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(View v) {
		AnalysizeSelectTime.showHourChoices(this.time);
	}
}
