/*
 * Click listener that asks the marriage screen to open its note through
 * ShowRecentMarriage.openMostYearNote.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowRecentMarriage;

public class RecentMarriageMostYearClick implements View.OnClickListener {
	public final ShowRecentMarriage marriage;

	public RecentMarriageMostYearClick(ShowRecentMarriage marriage) {
		this.marriage = marriage;
	}

	public void onClick(View view) {
		ShowRecentMarriage.openMostYearNote(marriage);
	}
}
