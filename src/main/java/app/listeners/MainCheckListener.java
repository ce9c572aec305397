package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Listener for a checkbox in MainActivity. Shows or hides a view depending on the check state and records that
 * state.
 */
public class MainCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final MainActivity activity;

	public MainCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.noteView.setVisibility(View.VISIBLE);
			activity.noteShown = true;
		} else {
			activity.noteView.setVisibility(View.GONE);
			activity.noteShown = false;
		}
	}
}
