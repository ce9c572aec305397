/*
 * Click listener that calls CeSuanItem.submitOrder on its stored item for every click, where
 * CeSuanSixthClickListener calls submitWxOrder instead.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanFifthClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanFifthClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.submitOrder(this.item);
	}
}
