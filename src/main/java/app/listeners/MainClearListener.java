/*
 * Routes every click into the static MainActivity.onClearClick, passing the activity this listener
 * was built with and ignoring the clicked view.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Click listener that forwards to MainActivity's clear handler.
 */
public class MainClearListener implements View.OnClickListener {
	private final MainActivity activity;

	public MainClearListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.onClearClick(activity);
	}
}
