/*
 * Dialog click listener that calls CeSuanItem.closePage on its stored item for any button or item;
 * the index is ignored.
 */
package app.analysis.ui;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanConfirmDialogListener implements DialogInterface.OnClickListener{

	public final CeSuanItem item;
	
	public CeSuanConfirmDialogListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		CeSuanItem.closePage(this.item);
	}

}
