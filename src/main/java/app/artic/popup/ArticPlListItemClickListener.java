/*
 * An item click handler that forwards only the tapped position to ArticPlList.onListItemClick. The
 * parent, item view and row id are ignored, so any mapping from position to data happens in
 * ArticPlList.
 */
package app.artic.popup;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListItemClickListener implements AdapterView.OnItemClickListener {
    public final ArticPlList list;

    /**
     * 构造方法
     */
    public ArticPlListItemClickListener(final ArticPlList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long id) {
        ArticPlList.onListItemClick(this.list, position);
    }
}
