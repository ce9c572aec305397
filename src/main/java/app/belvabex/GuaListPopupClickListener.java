/*
 * Shows the popup through GuaListActivity.startPopup when the bound view is clicked; the clicked
 * view is not read.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListPopupClickListener implements View.OnClickListener {
    public final GuaListActivity activity;
    public GuaListPopupClickListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        GuaListActivity.startPopup(activity);
    }
}
