/*
 * Focus listener that opens the activity's day choices when its view gains focus. Losing focus
 * does nothing.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityDayFocus implements View.OnFocusChangeListener {
	public final CSMainActivity activity;

	public MainActivityDayFocus(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean focus) {
		if (focus)
			CSMainActivity.showDayChoices(activity);
	}
}
