/*
 * A dialog button handler that keeps nothing from the ArticInput it is built with. Its click
 * method does no work.
 */
package app.artic.popup;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.artic.ArticInput;

public class ArticInputCancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * 构造方法
     */
    public ArticInputCancelDialogListener(final ArticInput articInput) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
