/*
 * A dialog button handler that calls ArticShow.deleteArtic on the bound ArticShow whenever
 * clicked. It does not check which button index arrives.
 */
package app.artic.popup;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.artic.ArticShow;

public class ArticShowDeleteDialogListener implements DialogInterface.OnClickListener {
    public final ArticShow show;

    /**
     * 构造方法
     */
    public ArticShowDeleteDialogListener(final ArticShow show) {
        this.show = show;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ArticShow.deleteArtic(this.show);
    }
}
