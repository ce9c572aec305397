/*
 * Dialog listener that copies hourChoices[index] from the activity into thirdChoiceText as text;
 * unlike the month and day listeners it stores no parsed number.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsHourChoiceListener implements DialogInterface.OnClickListener{

	public final CSMainActivity activity;
	
	public CsHourChoiceListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		String s = this.activity.hourChoices[index].toString();
		this.activity.thirdChoiceText.setText(s);
	}

}
