/*
 * Radio-group listener that sets the shared AppSharedState.modeChecked flag: the solarButton id
 * sets it true and hides leapView, and any other id sets it false and shows leapView.
 */
package app.analysis.ui;

import android.view.View;
import android.widget.RadioGroup;

import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsModeRadioListener implements RadioGroup.OnCheckedChangeListener{

	public final CSMainActivity activity;
	
	public CsModeRadioListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int radioId) {
		if (radioId == this.activity.solarButton.getId()) {
			AppSharedState.modeChecked = true;
			this.activity.leapView.setVisibility(View.GONE);
		} else {
			AppSharedState.modeChecked = false;
			this.activity.leapView.setVisibility(View.VISIBLE);
			// Only the non-solar branch refits the day to the month.
			CSMainActivity.fitDayToMonth(this.activity);
		}
	}
}
