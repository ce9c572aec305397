package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivitySecondClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivitySecondClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.showMonthChoices(activity);
	}
}
