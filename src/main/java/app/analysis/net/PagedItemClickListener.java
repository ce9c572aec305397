/*
 * Forwards a row tap and its position to PagedListActivity.onItemSelected, which binds an existing
 * item or, for the footer row, loads another page.
 */
package app.analysis.net;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for list items.
 */
public class PagedItemClickListener implements AdapterView.OnItemClickListener {
    public final PagedListActivity owner;

    public PagedItemClickListener(PagedListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PagedListActivity.onItemSelected(owner, position);
    }
}
