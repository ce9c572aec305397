/*
 * Click handler that calls GuaListActivity.applySearch with the stored activity on each press of
 * the view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListSearchClickListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListSearchClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.applySearch(activity);
    }
}
