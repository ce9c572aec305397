/*
 * Click listener that calls CeSuanItem.checkRecentMarriage on its stored item for every click,
 * matching the checked branch of the check-change listener.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanRecentMarriageClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanRecentMarriageClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkRecentMarriage(this.item);
	}
}
