/*
 * Checkbox listener that stores the checked state in AppSharedState.questionEditable. It then
 * calls the matching checked or unchecked handler on CSMainActivity.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainCheckedChange implements CompoundButton.OnCheckedChangeListener {
	public final CSMainActivity activity;

	public MainCheckedChange(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The shared flag is set before the handler runs, so the handler already sees the new
			// value.
			AppSharedState.questionEditable = true;
			CSMainActivity.onTrueSolarTimeChecked(activity);
		} else {
			AppSharedState.questionEditable = false;
			CSMainActivity.onTrueSolarTimeUnchecked(activity);
		}
	}
}
