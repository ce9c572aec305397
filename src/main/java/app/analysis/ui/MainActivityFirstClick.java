package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityFirstClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityFirstClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showYearChoices(activity);
	}
}
