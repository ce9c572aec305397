/*
 * Click listener that moves six spinners back to position 0 in a fixed order, first through sixth.
 * It keeps a reference to each spinner it was built with and does nothing else on a click.
 */
package app.listeners;

import android.view.View;
import android.widget.Spinner;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Listener for the button that resets six spinners in MainActivity back to their first item.
 */
public class MainSpinnerResetListener implements View.OnClickListener {
	private final Spinner firstSpinner;
	private final Spinner secondSpinner;
	private final Spinner thirdSpinner;
	private final Spinner fourthSpinner;
	private final Spinner fifthSpinner;
	private final Spinner sixthSpinner;

	public MainSpinnerResetListener(MainActivity activity, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner,
			Spinner fourthSpinner, Spinner fifthSpinner, Spinner sixthSpinner) {
		this.firstSpinner = firstSpinner;
		this.secondSpinner = secondSpinner;
		this.thirdSpinner = thirdSpinner;
		this.fourthSpinner = fourthSpinner;
		this.fifthSpinner = fifthSpinner;
		this.sixthSpinner = sixthSpinner;
	}

	@Override
	public void onClick(View v) {
		// Each setSelection(0) can reach that spinner's own item-selected listener, so one click
		// may pass up to six position-0 selections on to those handlers.
		firstSpinner.setSelection(0);
		secondSpinner.setSelection(0);
		thirdSpinner.setSelection(0);
		fourthSpinner.setSelection(0);
		fifthSpinner.setSelection(0);
		sixthSpinner.setSelection(0);
	}
}
