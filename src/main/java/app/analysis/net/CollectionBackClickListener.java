/*
 * Turns a tap on the back icon into a call to the static CollectionListActivity.finishActivity,
 * which calls finish on the activity passed in at construction.
 */
package app.analysis.net;

import android.view.View;

/**
 * Click listener for back button.
 */
public class CollectionBackClickListener implements View.OnClickListener {
    public final CollectionListActivity owner;

    public CollectionBackClickListener(CollectionListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollectionListActivity.finishActivity(owner);
    }
}
