/*
 * Dialog listener that copies minuteChoices[index] from the activity into fourthChoiceText as
 * text; unlike the month and day listeners it stores no parsed number.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsMinuteChoiceListener implements DialogInterface.OnClickListener{

	public final CSMainActivity activity;
	
	public CsMinuteChoiceListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		String s = this.activity.minuteChoices[index].toString();
		this.activity.fourthChoiceText.setText(s);
	}

}
