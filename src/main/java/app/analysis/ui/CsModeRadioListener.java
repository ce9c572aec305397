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
		if (radioId == this.activity.modeButton.getId()) {
			AppSharedState.modeChecked = true;
			this.activity.modeOptionsView.setVisibility(View.GONE);
		} else {
			AppSharedState.modeChecked = false;
			this.activity.modeOptionsView.setVisibility(View.VISIBLE);
			CSMainActivity.refreshChoices(this.activity);
		}
	}
}
