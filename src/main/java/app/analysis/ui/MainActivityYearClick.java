/*
 * Click listener that opens the year choices of the given CSMainActivity through its static
 * showYearChoices method.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityYearClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityYearClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showYearChoices(activity);
	}
}
