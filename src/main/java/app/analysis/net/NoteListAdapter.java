/*
 * List adapter that hands row and footer building back to the owning ListBaseActivity: item views
 * come from the owner's createItemView, the footer from createMoreNoteView.
 */
package app.analysis.net;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public class NoteListAdapter extends ListAdapterBase{

	public final ListBaseActivity owner;

	public NoteListAdapter(ListBaseActivity owner, ArrayList<Object> items,
			Activity activity) {
		super(items, activity);
		this.owner = owner;
	}

	@Override
	public View createItemView(Object item, int type) {
		return owner.createItemView(item, type);
	}

	@Override
	public View createFooterView() {
		return ListBaseActivity.createMoreNoteView(owner);
	}
}
