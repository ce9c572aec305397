/*
 * Relays each item selection from one spinner to MainActivity.onBackCountSelected with fixed index
 * 4 and the chosen position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Forwards selections of spinner 4 of the second spinner group to MainActivity.
 */
public class MainBackLine5Listener implements AdapterView.OnItemSelectedListener {
	private final MainActivity activity;

	public MainBackLine5Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		MainActivity.onBackCountSelected(activity, 4, position);
	}

	/**
	 * Left empty, so MainActivity is never told when this spinner's selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
