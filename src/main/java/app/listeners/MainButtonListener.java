package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Click listener that forwards to MainActivity's main button handler.
 */
public class MainButtonListener implements View.OnClickListener {
	private final MainActivity activity;

	public MainButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		MainActivity.pickBirthDate(activity);
	}
}
