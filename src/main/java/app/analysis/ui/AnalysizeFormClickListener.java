/*
 * Routes taps on the bottom menu's three rows to the matching static entry point of the analysis
 * form. It picks the target by the tapped view's id.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.cs.AnalysizeShowForm;

public class AnalysizeFormClickListener implements View.OnClickListener {
	public final AnalysizeShowForm form;

	public AnalysizeFormClickListener(AnalysizeShowForm form) {
		this.form = form;
	}

	public void onClick(View view) {
		// Any other id matches no case, so the tap does nothing.
		switch (view.getId()) {
		case R.id.cs_bm_continue_ll:
			AnalysizeShowForm.openCeSuanEntry(form);
		break;
		case R.id.cs_bm_change_time_ll:
			AnalysizeShowForm.openSelectTimeEntry(form);
		break;
		case R.id.cs_bm_donator_ll:
			AnalysizeShowForm.openDonatorEntry(form);
		break;
		}
	}
}
