/*
 * Click listener that calls CeSuanItem.openSample with its stored item and the fixed argument 1,
 * whichever view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanDigitOneListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanDigitOneListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.openSample(this.item, 1);
	}
}
