/*
 * Connects the paged adapter base to a PagedListActivity. Row views come from the owner's abstract
 * createItemView, and the footer from PagedListActivity.createLoadMoreFooter, so the footer text
 * follows loadingMore.
 */
package app.analysis.net;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * List adapter for the paginated list activity.
 */
public class PagedListAdapter extends ListAdapterBase {
    public final PagedListActivity owner;

    public PagedListAdapter(PagedListActivity owner, ArrayList items, Activity activity) {
        super(items, activity);
        this.owner = owner;
    }

    @Override
    public View createItemView(Object item, int position) {
        return owner.createItemView(item, position);
    }

    @Override
    public View createFooterView() {
        return PagedListActivity.createLoadMoreFooter(owner);
    }
}
