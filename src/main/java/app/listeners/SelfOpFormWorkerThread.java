/*
 * Thread whose run calls form.checkNewVersion, so that check runs on this new thread rather than
 * the thread that calls start().
 */
package app.listeners;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormWorkerThread extends Thread {
	private final SelfOpForm form;

	public SelfOpFormWorkerThread(SelfOpForm form) {
		this.form = form;
	}

	@Override public void run() {
		form.checkNewVersion();
	}
}
