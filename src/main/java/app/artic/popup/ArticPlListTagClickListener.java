/*
 * A click listener that carries one fixed text string. A tap passes that string, as captured at
 * construction, to ArticPlList.openUserView.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListTagClickListener implements View.OnClickListener {
    public final ArticPlList list;

    public final String text;

    /**
     * 构造方法
     */
    public ArticPlListTagClickListener(final ArticPlList list, final String text) {
        this.list = list;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ArticPlList.openUserView(this.list, this.text);
    }
}
