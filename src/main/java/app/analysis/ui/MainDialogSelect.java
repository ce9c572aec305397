/*
 * Dialog item listener that shows the chosen year in the activity's selected view and stores it as
 * an integer.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class MainDialogSelect implements DialogInterface.OnClickListener {
	public final CSMainActivity activity;

	public MainDialogSelect(CSMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The which index points into yearChoices, so the dialog's items must be in the same order
		// as that array.
		String selected = this.activity.yearChoices[which].toString();

		this.activity.selectedValueView.setText(selected);

		// trim lets padded labels parse. A label that is not a number throws
		// NumberFormatException.
		this.activity.selectedYear = Integer.parseInt(selected.trim());
	}
}
