/*
 * Focus listener that calls onMinuteFocused when its view gains focus. It does not do so while the
 * activity's skipNextFocus flag is set.
 */
package app.analysis.ui;

import android.util.Log;
import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityFocusGain implements View.OnFocusChangeListener {
	public final CSMainActivity activity;

	public MainActivityFocusGain(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean focus) {
		// one focus change is ignored while the flag is set
		if (this.activity.skipNextFocus) {
			// Clearing the flag here means only the first event after the flag is set gets
			// skipped, whether that event is a gain or a loss.
			this.activity.skipNextFocus = false;
			return;
		}
		if (focus) {
			Log.v("test", "focus");
			CSMainActivity.onMinuteFocused(activity);
		}
	}
}
