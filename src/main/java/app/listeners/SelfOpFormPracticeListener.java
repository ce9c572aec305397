/*
 * Click listener that calls openPractice on the SelfOpForm it was built with, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormPracticeListener implements View.OnClickListener {
	private final SelfOpForm form;

	public SelfOpFormPracticeListener(SelfOpForm form) {
		this.form = form;
	}

	@Override public void onClick(View v) {
		form.openPractice();
	}
}
