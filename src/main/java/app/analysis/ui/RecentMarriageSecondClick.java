package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowRecentMarriage;

public class RecentMarriageSecondClick implements View.OnClickListener {
	public final ShowRecentMarriage marriage;

	public RecentMarriageSecondClick(ShowRecentMarriage marriage) {
		this.marriage = marriage;
	}

	public void onClick(View view) {
		ShowRecentMarriage.openMostYearNote(marriage);
	}
}
