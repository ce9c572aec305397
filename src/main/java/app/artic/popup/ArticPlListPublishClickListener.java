/*
 * A click listener that calls the static ArticPlList.publishComment with the bound list on any
 * tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListPublishClickListener implements View.OnClickListener {
    public final ArticPlList list;

    /**
     * 构造方法
     */
    public ArticPlListPublishClickListener(final ArticPlList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ArticPlList.publishComment(this.list);
    }
}
