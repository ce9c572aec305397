/*
 * Check-change listener whose constructor ignores the activity; it writes the checked state to the
 * shared AppSharedState.optionChecked, which CsDayChoiceListener passes to dayChoices.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsCheckBoxListener implements CompoundButton.OnCheckedChangeListener{

	public CsCheckBoxListener(CSMainActivity csActivity){
		super();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AppSharedState.optionChecked = isChecked;
	}
}
