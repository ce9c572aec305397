/*
 * Click listener that closes the given marriage screen through ShowRecentMarriage.close.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowRecentMarriage;

public class RecentMarriageClick implements View.OnClickListener {
	public final ShowRecentMarriage marriage;

	public RecentMarriageClick(ShowRecentMarriage marriage) {
		this.marriage = marriage;
	}

	public void onClick(View view) {
		ShowRecentMarriage.close(marriage);
	}
}
