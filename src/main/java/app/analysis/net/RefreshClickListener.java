package app.analysis.net;

import android.view.View;

/**
 * Click listener that makes the owner load its data.
 */
public class RefreshClickListener implements View.OnClickListener {
    public final ListBaseActivity owner;

    public RefreshClickListener(ListBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Each click calls loadData again; repeated taps are not filtered here.
        owner.loadData();
    }
}
