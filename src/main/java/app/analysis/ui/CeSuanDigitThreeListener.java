/*
 * Click listener that calls CeSuanItem.openSample with its stored item and the fixed argument 3,
 * whichever view was clicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanDigitThreeListener implements View.OnClickListener{
	
	public final CeSuanItem item;
	
	public CeSuanDigitThreeListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onClick(View v) {
		CeSuanItem.openSample(this.item, 3);
	}
}
