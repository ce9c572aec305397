/*
 * Click listener that calls CSMainActivity.onCalcClick with its stored activity on every click;
 * the clicked view is ignored.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsCalcClickListener implements View.OnClickListener{

	public final CSMainActivity activity;
	
	public CsCalcClickListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(View v) {
		CSMainActivity.onCalcClick(this.activity);
	}
}
