/*
 * Click listener that calls ArticShowNoEdit.callSendLike with its stored instance on every click,
 * whatever view was pressed.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticNoEditClickListener implements View.OnClickListener{
	
	public final ArticShowNoEdit edit;
	
	public ArticNoEditClickListener(ArticShowNoEdit edit){
		this.edit = edit;
	}

	@Override
	public void onClick(View v) {
		ArticShowNoEdit.callSendLike(this.edit);
	}
}
