/*
 * A list adapter that passes dataList and activity up to ListAdapterBase and asks the owning
 * ArticPlList to build both the item rows and the footer.
 */
package app.artic.popup;

import android.app.Activity;
import android.view.View;

import app.analysis.net.ListAdapterBase;

import com.example.mls.mdsliuyao.artic.ArticPlList;

import java.util.ArrayList;

public class ArticPlListAdapter extends ListAdapterBase {
    public final ArticPlList list;

    /**
     * 构造方法
     */
    public ArticPlListAdapter(final ArticPlList list, final ArrayList dataList,
                              final Activity activity) {
        super(dataList, activity);
        this.list = list;
    }

    @Override
    public View createItemView(Object object, int position) {
        // Each row comes from createCommentView, which receives the raw list element and its
        // position.
        return this.list.createCommentView(object, position);
    }

    @Override
    public View createFooterView() {
        // The footer is built by the static load-more helper from the same ArticPlList.
        return ArticPlList.buildLoadMoreView(this.list);
    }
}
