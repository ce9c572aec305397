/*
 * Starts the network list through GuaListActivity.startNetList when the bound view is clicked; the
 * clicked view is not read.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListNetListClickListener implements View.OnClickListener {
    public final GuaListActivity activity;
    public GuaListNetListClickListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        GuaListActivity.startNetList(activity);
    }
}
