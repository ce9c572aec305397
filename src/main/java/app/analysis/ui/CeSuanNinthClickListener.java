package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanNinthClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanNinthClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkTwoYear(this.item);
	}
}
