/*
 * Check-change listener for one CeSuanItem: becoming checked calls checkRecentMarriage, the same
 * action as CeSuanRecentMarriageClickListener, and becoming unchecked calls resetSelection
 * instead.
 */
package app.analysis.ui;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

public class CeSuanRecentMarriageCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	public final CeSuanItem item;
	
	public CeSuanRecentMarriageCheckChangeListener(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if(isChecked){
			CeSuanItem.checkRecentMarriage(this.item);
		} else{
			// 重置
			CeSuanItem.resetSelection(this.item);
		}
	}
}
