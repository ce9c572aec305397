/*
 * Forwards list row taps to ListBaseActivity.onItemClicked; only the position is passed, and it
 * decides between opening an item and loading the next page.
 */
package app.analysis.net;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener{

	public final ListBaseActivity owner;
	public ItemClickListener(ListBaseActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		ListBaseActivity.onItemClicked(owner, position);
	}
}
