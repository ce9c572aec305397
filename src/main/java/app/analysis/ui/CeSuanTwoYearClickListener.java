/*
 * Click listener that calls CeSuanItem.checkTwoYear on its stored item for every click, matching
 * the checked branch of CeSuanTwoYearCheckChangeListener.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanTwoYearClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanTwoYearClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkTwoYear(this.item);
	}
}
