/*
 * Click listener that calls openArticles on the SelfOpForm it was built with, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormArticlesListener implements View.OnClickListener {
	private final SelfOpForm form;

	public SelfOpFormArticlesListener(SelfOpForm form) {
		this.form = form;
	}

	@Override public void onClick(View v) {
		form.openArticles();
	}
}
