/*
 * Opens the record menu for the long-pressed row position, then returns true so the long press
 * counts as consumed and the list does not handle it further.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final GuaListActivity activity;
    public GuaListItemLongClickListener(GuaListActivity a) { this.activity = a; }
    @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        GuaListActivity.showRecordMenu(activity, pos); return true;
    }
}
