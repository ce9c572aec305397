/*
 * Dialog button listener that hands the press to CsListShowForm.onDialogConfirmed for the form it
 * was built with. Which button was pressed is not checked.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CsListShowForm;

public class CsListDialogOk implements DialogInterface.OnClickListener {
	public final CsListShowForm form;

	public CsListDialogOk(CsListShowForm form) {
		this.form = form;
	}

	public void onClick(DialogInterface dialog, int which) {
		CsListShowForm.onDialogConfirmed(this.form);
	}
}
