/*
 * Handles a tap on a list row. It stores the tapped position in the activity's selectedDbIndex
 * first, then calls GuaListActivity.confirmSwitchDb with that activity.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 卦列表条目点击监听
public class GuaListItemClickListener implements AdapterView.OnItemClickListener {
    public final GuaListActivity activity;

    public GuaListItemClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.selectedDbIndex = position;
        GuaListActivity.confirmSwitchDb(activity);
    }
}
