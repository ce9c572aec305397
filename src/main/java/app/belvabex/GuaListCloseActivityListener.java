/*
 * Click handler that passes its stored GuaListActivity to the static closeActivity method on every
 * press, whatever view was clicked.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListCloseActivityListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListCloseActivityListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.closeActivity(activity);
    }
}
