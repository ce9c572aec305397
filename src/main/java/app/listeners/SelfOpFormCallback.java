/*
 * Update callback for SelfOpForm: a cancelled update does nothing, and a failed download posts
 * empty message 223 to the form's handler.
 */
package app.listeners;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormCallback implements UpdateChecker.UpdateCallback {
	private final SelfOpForm form;

	public SelfOpFormCallback(SelfOpForm form) {
		this.form = form;
	}

	@Override public void onUpdateCancelled() {

	}

	@Override public void onDownloadFailed() {
		form.handler.sendEmptyMessage(223);
	}
}
