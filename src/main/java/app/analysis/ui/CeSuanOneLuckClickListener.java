/*
 * Click listener that calls CeSuanItem.checkOneLuck on its stored item for every click, matching
 * the checked branch of CeSuanOneLuckCheckChangeListener.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanOneLuckClickListener implements View.OnClickListener{
	public final CeSuanItem item;
	
	public CeSuanOneLuckClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkOneLuck(this.item);
	}
}
