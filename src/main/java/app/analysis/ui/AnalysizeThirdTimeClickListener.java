package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeThirdTimeClickListener implements View.OnClickListener{
	
	public final AnalysizeSelectTime time;
	
	public AnalysizeThirdTimeClickListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(View v) {
		AnalysizeSelectTime.recalculate(this.time);
	}
}
