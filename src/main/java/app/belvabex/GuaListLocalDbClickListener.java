/*
 * View click listener that calls GuaListActivity.startLocalDbList with the stored activity,
 * whichever view was clicked.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 本地数据库监听
public class GuaListLocalDbClickListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListLocalDbClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.startLocalDbList(activity);
    }
}
