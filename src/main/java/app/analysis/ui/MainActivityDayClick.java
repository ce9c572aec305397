/*
 * Click listener that opens the day choices of the given CSMainActivity through its static
 * showDayChoices method.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityDayClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityDayClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showDayChoices(activity);
	}
}
