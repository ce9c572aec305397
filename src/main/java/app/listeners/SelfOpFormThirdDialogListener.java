/*
 * Dialog button listener that calls showNoPermissionToast on its SelfOpForm, the same call
 * SelfOpFormFirstDialogListener makes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormThirdDialogListener implements DialogInterface.OnClickListener {
	private final SelfOpForm form;

	public SelfOpFormThirdDialogListener(SelfOpForm form) {
		this.form = form;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		form.showNoPermissionToast();
	}
}
