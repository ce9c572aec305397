/*
 * Turns a tap on the back icon into PagedListActivity.finishActivity, which calls finish on the
 * stored owner activity.
 */
package app.analysis.net;

import android.view.View;

/**
 * Click listener for the back button.
 */
public class PagedBackClickListener implements View.OnClickListener {
    public final PagedListActivity owner;

    public PagedBackClickListener(PagedListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PagedListActivity.finishActivity(owner);
    }
}
