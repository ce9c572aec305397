/*
 * A click listener that carries one fixed position. A tap opens ArticPlList's edit dialog for that
 * position through the static showEditDialog.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListPositionClickListener implements View.OnClickListener {
    public final ArticPlList list;

    public final int position;

    /**
     * 构造方法
     */
    public ArticPlListPositionClickListener(final ArticPlList list, final int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArticPlList.showEditDialog(this.list, this.position);
    }
}
