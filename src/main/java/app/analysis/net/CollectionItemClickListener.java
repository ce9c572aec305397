/*
 * Routes a list row tap, with its position, to the static CollectionListActivity.onItemSelected.
 * That method opens an existing item or, for the footer row, requests the next page.
 */
package app.analysis.net;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for the collection list items.
 */
public class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    public final CollectionListActivity owner;

    public CollectionItemClickListener(CollectionListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionListActivity.onItemSelected(owner, position);
    }
}
