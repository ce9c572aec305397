/*
 * Routes a list row tap by its position: rows within the loaded records open that record's detail,
 * and any later row loads more.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListRecordClickListener implements AdapterView.OnItemClickListener {
    public final GuaListActivity activity;
    public GuaListRecordClickListener(GuaListActivity a) { this.activity = a; }
    @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Positions past the loaded records belong to the trailing "more" row.
        if (pos < activity.records.size()) {
            GuaListActivity.openRecordDetail(activity, pos);
        } else {
            // With 20 records loaded, position 19 opens a detail, while position 20 fails the size
            // check and lands here.
            GuaListActivity.loadMore(activity);
        }
    }
}
