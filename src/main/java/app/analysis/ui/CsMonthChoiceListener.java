/*
 * Dialog listener that shows monthChoices[index] in firstChoiceText, parses its trimmed text into
 * selectedMonth, then calls fitDayToMonth, which runs after selectedMonth has the new value.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsMonthChoiceListener implements DialogInterface.OnClickListener{

	public final CSMainActivity activity;
	
	public CsMonthChoiceListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		String s = this.activity.monthChoices[index].toString();
		this.activity.firstChoiceText.setText(s);
		this.activity.selectedMonth = Integer.parseInt(s.trim());
		CSMainActivity.fitDayToMonth(this.activity);
	}

}
