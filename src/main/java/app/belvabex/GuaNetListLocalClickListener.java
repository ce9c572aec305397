/*
 * Click handler that passes its stored activity to the static GuaNetListActivity.openGuaList; the
 * clicked view plays no part in the call.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetListLocalClickListener implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public GuaNetListLocalClickListener( GuaNetListActivity ma) {
        activity=ma;
    }
    @Override
    public void onClick(View view) {
        GuaNetListActivity.openGuaList(activity);
    }
}
