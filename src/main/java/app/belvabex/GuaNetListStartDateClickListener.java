/*
 * Click handler that passes its stored activity to the static GuaNetListActivity.pickStartDate;
 * the view argument is ignored, so any view can carry it.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetListStartDateClickListener implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public GuaNetListStartDateClickListener( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View view) {
        GuaNetListActivity.pickStartDate(activity);
    }
}
