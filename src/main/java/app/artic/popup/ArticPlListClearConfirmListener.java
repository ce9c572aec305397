/*
 * A dialog button handler that calls ArticPlList.sendUpdateRequest on the bound list whenever it
 * is clicked. It ignores which button index arrives.
 */
package app.artic.popup;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.artic.ArticPlList;

public class ArticPlListClearConfirmListener implements DialogInterface.OnClickListener {
    public final ArticPlList list;

    /**
     * 构造方法
     */
    public ArticPlListClearConfirmListener(final ArticPlList list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ArticPlList.sendUpdateRequest(this.list);
    }
}
