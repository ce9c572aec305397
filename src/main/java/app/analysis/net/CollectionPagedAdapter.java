/*
 * Connects the paged adapter base to a CollectionListActivity. Each row view is built by the
 * owner's abstract createItemView, and the footer comes from
 * CollectionListActivity.createLoadMoreFooter, so its text follows the owner's loadingMore.
 */
package app.analysis.net;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Paged list adapter for the collection list activity.
 */
public class CollectionPagedAdapter extends ListAdapterBase {

    public final CollectionListActivity owner;

    public CollectionPagedAdapter(CollectionListActivity owner, ArrayList items, Activity activity) {
        super(items, activity);
        this.owner = owner;
    }

    @Override
    public View createItemView(Object data, int position) {
        return owner.createItemView(data, position);
    }

    @Override
    public View createFooterView() {
        return CollectionListActivity.createLoadMoreFooter(owner);
    }
}
