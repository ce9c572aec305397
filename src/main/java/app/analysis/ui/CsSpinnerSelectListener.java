/*
 * Spinner listener that passes the selected position to CSMainActivity.onHourSelected with its
 * stored activity; an empty onNothingSelected leaves state as it was.
 */
package app.analysis.ui;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.cs.CSMainActivity;

public class CsSpinnerSelectListener implements AdapterView.OnItemSelectedListener{

	public final CSMainActivity csActivity;
	
	public CsSpinnerSelectListener(CSMainActivity activity){
		super();
		this.csActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int selectItem,
			long id) {
		CSMainActivity.onHourSelected(this.csActivity, selectItem);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {}
}
