/*
 * Thread that runs CsListShowForm.loadList with the form and the two strings. Once start is
 * called, the list loads off the calling thread.
 */
package app.analysis.ui;

import com.example.mls.mdsliuyao.cs.CsListShowForm;

public class LoadFormTask extends Thread {
	public final CsListShowForm form;
	public final String first;
	public final String second;

	public LoadFormTask(CsListShowForm form, String first, String second) {
		this.form = form;
		this.first = first;
		this.second = second;
	}

	public void run() {
		CsListShowForm.loadList(this.form, first, second);
	}
}
