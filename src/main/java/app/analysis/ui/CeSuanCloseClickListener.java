/*
 * Click listener that calls CeSuanItem.closePage on its stored item for every click;
 * CeSuanConfirmDialogListener makes the same call from a dialog.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanCloseClickListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanCloseClickListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.closePage(this.item);
	}
}
