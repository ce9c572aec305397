/*
 * A click listener that calls the static ArticPlList.closeActivity with the list bound at
 * construction, whichever view was tapped.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListCloseClickListener implements View.OnClickListener {
    public final ArticPlList list;

    /**
     * 构造方法
     */
    public ArticPlListCloseClickListener(final ArticPlList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ArticPlList.closeActivity(this.list);
    }
}
