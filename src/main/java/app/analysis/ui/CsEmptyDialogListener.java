/*
 * Dialog click listener that ignores both its constructor argument and every click, leaving the
 * dialog's own behaviour unchanged.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsEmptyDialogListener implements DialogInterface.OnClickListener{

	public CsEmptyDialogListener(CSMainActivity horoscopeActivity){
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}

}
