/*
 * Radio-group listener that sets AppSharedState.scopeFlag to 1 when the maleButton id is checked
 * and to 0 for any other id, including the -1 of a cleared group.
 */
package app.analysis.ui;

import android.widget.RadioGroup;

import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsScopeRadioListener implements RadioGroup.OnCheckedChangeListener{

	public final CSMainActivity activity;
	
	public CsScopeRadioListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int radioId) {
		if (radioId == this.activity.maleButton.getId()) {
			AppSharedState.scopeFlag = 1;
		} else {
			AppSharedState.scopeFlag = 0;
		}
	}
}
