/*
 * Long-press handler for list items that passes the pressed position to the static
 * GuaNetListActivity.showItemMenu along with its stored activity.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final GuaNetListActivity activity;
    public GuaNetItemLongClickListener( GuaNetListActivity ac) {
        activity=ac;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GuaNetListActivity.showItemMenu(activity,position);
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }

}
