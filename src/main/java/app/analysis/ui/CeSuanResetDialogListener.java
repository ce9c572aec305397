/*
 * Dialog click listener that, for any index, first calls CeSuanItem.showCsList and then closePage
 * on its stored item, always in that order.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanResetDialogListener implements DialogInterface.OnClickListener{

	public final CeSuanItem item;
	
	public CeSuanResetDialogListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		CeSuanItem.showCsList(this.item);
		CeSuanItem.closePage(this.item);
	}

}
