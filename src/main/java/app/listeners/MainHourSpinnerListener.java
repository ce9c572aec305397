/*
 * Passes a spinner's chosen position to MainActivity.onHourSelected, after checking the activity's
 * isSelectionEnabled flag on every event.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Forwards selections of a spinner to MainActivity, but only once MainActivity accepts selections.
 */
public class MainHourSpinnerListener implements AdapterView.OnItemSelectedListener {
	private final MainActivity activity;

	public MainHourSpinnerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selections made while this is false, such as the one Android reports at first layout,
		// are dropped rather than queued.
		if (!activity.isSelectionEnabled()) {
			return;
		}

		MainActivity.onHourSelected(activity, position);
	}

	@Override public void onNothingSelected(AdapterView<?> parent) {

	}
}
