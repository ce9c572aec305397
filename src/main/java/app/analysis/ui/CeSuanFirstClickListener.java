package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanFirstClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanFirstClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkRecentMarriage(this.item);
	}
}
