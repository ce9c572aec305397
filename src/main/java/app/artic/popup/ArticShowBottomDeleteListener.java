/*
 * Handles taps from two bottom rows of ArticShow. The edit row id calls openEditArtic. The delete
 * row id calls callPopupDeleteConfirmDialog, so deletion waits for a dialog.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.artic.ArticShow;

public class ArticShowBottomDeleteListener implements View.OnClickListener {

    public final ArticShow show;

    /**
     * 构造方法
     */
    public ArticShowBottomDeleteListener(final ArticShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arctic_show_bottom_edit_ll:
                // 编辑
                ArticShow.openEditArtic(this.show);
                break;
            case R.id.arctic_show_bottom_delete_ll:
                // 删除
                ArticShow.callPopupDeleteConfirmDialog(this.show);
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
