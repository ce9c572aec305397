package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityThirdClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityThirdClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showDayChoices(activity);
	}
}
