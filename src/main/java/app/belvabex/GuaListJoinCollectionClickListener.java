/*
 * Click handler that calls GuaListActivity.openJoinCollection with its stored activity each time
 * the view is pressed.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListJoinCollectionClickListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListJoinCollectionClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.openJoinCollection(activity);
    }
}
