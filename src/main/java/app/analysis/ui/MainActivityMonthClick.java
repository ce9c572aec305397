/*
 * Click listener that opens the month choices of the given CSMainActivity through its static
 * showMonthChoices method.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityMonthClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityMonthClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showMonthChoices(activity);
	}
}
