/*
 * Focus listener that opens the activity's year choices when its view gains focus. Losing focus
 * does nothing.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityYearFocus implements View.OnFocusChangeListener {
	public final CSMainActivity activity;

	public MainActivityYearFocus(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean focus) {
		if (focus)
			CSMainActivity.showYearChoices(activity);
	}
}
