/*
 * Click listener for one list row. It keeps the row index given at construction and passes it,
 * with the form, to CsListShowForm.onItemClicked.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.CsListShowForm;

public class CsListItemClick implements View.OnClickListener {
	public final CsListShowForm form;
	public final int index;

	public CsListItemClick(CsListShowForm form, int index) {
		this.form = form;
		this.index = index;
	}

	public void onClick(View view) {
		CsListShowForm.onItemClicked(this.form, this.index);
	}
}
