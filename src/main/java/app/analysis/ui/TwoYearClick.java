/*
 * Click listener that ends the given screen through ShowTwoYear.finishActivity.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowTwoYear;

public class TwoYearClick implements View.OnClickListener {
	public final ShowTwoYear year;

	public TwoYearClick(ShowTwoYear year) {
		this.year = year;
	}

	public void onClick(View view) {
		ShowTwoYear.finishActivity(year);
	}
}
