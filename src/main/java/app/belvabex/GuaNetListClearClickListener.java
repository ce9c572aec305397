/*
 * Click handler that calls clearList() on the GuaNetListActivity it holds; the clicked view is not
 * used.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetListClearClickListener implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public GuaNetListClearClickListener( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View view) {
        activity.clearList();
    }
}
