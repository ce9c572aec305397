/*
 * Relays each item selection from one spinner to MainActivity.onYaoSelected with fixed index 5 and
 * the chosen position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Forwards selections of spinner 5 of the first spinner group to MainActivity.
 */
public class MainYaoLine6Listener implements AdapterView.OnItemSelectedListener {
	private final MainActivity activity;

	public MainYaoLine6Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		MainActivity.onYaoSelected(activity, 5, position);
	}

	/**
	 * Left empty, so MainActivity is never told when this spinner's selection is cleared.
	 */
	@Override public void onNothingSelected(AdapterView<?> parent) {

	}
}
