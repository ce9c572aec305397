/*
 * Dialog click listener that forwards the chosen item index unchanged to
 * AnalysizeSelectTime.onTimeItemSelected together with its stored instance; the dialog itself is
 * not passed.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.AnalysizeSelectTime;

public class AnalysizeTimeDialogListener implements DialogInterface.OnClickListener{
	public final AnalysizeSelectTime time;
	
	public AnalysizeTimeDialogListener(AnalysizeSelectTime selectTime){
		super();
		this.time = selectTime;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		AnalysizeSelectTime.onTimeItemSelected(this.time, index);
	}

}
