/*
 * Click listener that calls CeSuanItem.submitWxOrder on its stored item for every click, where
 * CeSuanFifthClickListener calls submitOrder instead.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanSixthClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanSixthClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.submitWxOrder(this.item);
	}
}
