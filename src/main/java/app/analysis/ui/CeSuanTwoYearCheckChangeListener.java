/*
 * Check-change listener for one CeSuanItem: becoming checked calls checkTwoYear, the same action
 * as CeSuanTwoYearClickListener, and becoming unchecked calls resetSelection instead.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanTwoYearCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	public final CeSuanItem item;
	
	public CeSuanTwoYearCheckChangeListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if(isChecked){
			CeSuanItem.checkTwoYear(this.item);
		} else {
			CeSuanItem.resetSelection(this.item);
		}
	}
}
