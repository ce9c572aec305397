/*
 * Click listener that calls CeSuanItem.checkBasic on its stored item for every click;
 * CeSuanCheckChangeListener makes the same call when its box becomes checked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanBasicClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanBasicClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.checkBasic(this.item);
	}
}
