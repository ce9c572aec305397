/*
 * Click handler that calls GuaListActivity.toggleQuery with the stored activity on each press of
 * the view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListQueryToggleListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListQueryToggleListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.toggleQuery(activity);
    }
}
