/*
 * Click listener that calls CgShowView.close with its stored view object on every click; the
 * clicked view is ignored.
 */
package app.calc.series;

import android.view.View;

import com.example.mls.mdsliuyao.cg.CgShowView;

public class CgShowClickListener implements View.OnClickListener{
	public final CgShowView cgView;
	
	public CgShowClickListener(CgShowView cgShowView){
		this.cgView = cgShowView;
	}

	@Override
	public void onClick(View v) {
		CgShowView.close(cgView);
	}
}
