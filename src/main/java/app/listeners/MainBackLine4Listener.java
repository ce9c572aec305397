/*
 * Relays each item selection from one spinner to MainActivity.onBackCountSelected with fixed index
 * 3 and the chosen position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Forwards selections of spinner 3 of the second spinner group to MainActivity.
 */
public class MainBackLine4Listener implements AdapterView.OnItemSelectedListener {
	private final MainActivity activity;

	public MainBackLine4Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		MainActivity.onBackCountSelected(activity, 3, position);
	}

	/**
	 * Left empty, so MainActivity is never told when this spinner's selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
