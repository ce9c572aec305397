/*
 * Click listener that closes the given CSMainActivity through its static close method, whichever
 * view was tapped.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainActivityButtonClick implements View.OnClickListener {
	public final CSMainActivity activity;

	public MainActivityButtonClick(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CSMainActivity.close(activity);
	}
}
