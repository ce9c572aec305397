/*
 * A click listener that carries one list and one fixed index, and passes that index to
 * ArticPlList.showCommentActions on every tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListIndexClickListener implements View.OnClickListener {
    public final ArticPlList list;
    /**
     * The index is fixed when the listener is built, so each row needs its own instance.
     */
    public final int index;

    public ArticPlListIndexClickListener(final ArticPlList list, final int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ArticPlList.showCommentActions(this.list, this.index);
    }
}
