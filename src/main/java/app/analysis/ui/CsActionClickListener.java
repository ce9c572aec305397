/*
 * Click listener that calls CSMainActivity.showHourChoices with its stored activity on every
 * click; the clicked view is ignored.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsActionClickListener implements View.OnClickListener{

	public final CSMainActivity activity;
	
	public CsActionClickListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(View v) {
		CSMainActivity.showHourChoices(this.activity);
	}
}
