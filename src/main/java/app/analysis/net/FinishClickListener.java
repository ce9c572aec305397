/*
 * Passes a view click to the static ListBaseActivity.finishActivity together with the owner given
 * at construction.
 */
package app.analysis.net;

import android.view.View;

/**
 * Click listener that finishes the owner activity.
 */
public class FinishClickListener implements View.OnClickListener {
    public final ListBaseActivity owner;

    public FinishClickListener(ListBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ListBaseActivity.finishActivity(owner);
    }
}
