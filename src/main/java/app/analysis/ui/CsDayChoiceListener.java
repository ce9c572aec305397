/*
 * Dialog listener for the day list: it rebuilds the list from the activity's year and month and
 * the shared flags, then shows and stores the chosen day.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsDayChoiceListener implements DialogInterface.OnClickListener{

	public final CSMainActivity activity;
	
	public CsDayChoiceListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		String s = CSMainActivity.dayChoices(this.activity, this.activity.dayListYear, this.activity.selectedMonth, AppSharedState.modeChecked, AppSharedState.optionChecked)[index].toString();
		this.activity.secondChoiceText.setText(s);
		// Trimming lets a padded label such as " 7" parse to 7; a non-numeric label throws
		// NumberFormatException.
		this.activity.selectedDay = Integer.parseInt(s.trim());
	}

}
