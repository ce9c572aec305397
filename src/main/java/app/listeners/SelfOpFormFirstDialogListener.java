/*
 * Dialog button listener that calls showNoPermissionToast on its SelfOpForm, whichever dialog or
 * button index it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormFirstDialogListener implements DialogInterface.OnClickListener {
	private final SelfOpForm form;

	public SelfOpFormFirstDialogListener(SelfOpForm form) {
		this.form = form;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		form.showNoPermissionToast();
	}
}
