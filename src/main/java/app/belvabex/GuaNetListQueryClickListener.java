/*
 * Click handler that calls reloadList() on its stored GuaNetListActivity, ignoring which view was
 * clicked.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetListQueryClickListener implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public GuaNetListQueryClickListener( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View view) {
        activity.reloadList();
    }
}
