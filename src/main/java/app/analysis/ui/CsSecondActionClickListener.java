package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsSecondActionClickListener implements View.OnClickListener{

	public final CSMainActivity activity;
	
	public CsSecondActionClickListener(CSMainActivity csActivity){
		super();
		this.activity = csActivity;
	}

	@Override
	public void onClick(View v) {
		CSMainActivity.showMinuteChoices(this.activity);
	}
}
