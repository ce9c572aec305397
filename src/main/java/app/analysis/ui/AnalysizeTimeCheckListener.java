/*
 * Check-change listener that passes the new checked state, together with its stored
 * AnalysizeSelectTime, to AnalysizeSelectTime.onTimeChecked; the button that changed is not passed
 * on.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeTimeCheckListener implements CompoundButton.OnCheckedChangeListener{
	public final AnalysizeSelectTime time;
	
	public AnalysizeTimeCheckListener(AnalysizeSelectTime selectTime) {
		super();
		this.time = selectTime;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AnalysizeSelectTime.onTimeChecked(this.time, isChecked);
	}

}
