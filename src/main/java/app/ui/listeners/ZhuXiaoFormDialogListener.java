/*
 * Dialog button listener that ignores the dialog and button index and calls
 * ZhuXiaoForm.onDialogConfirm for the form given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.ZhuXiaoForm;

public class ZhuXiaoFormDialogListener implements DialogInterface.OnClickListener {

    public final ZhuXiaoForm zhuXiaoForm;

    public ZhuXiaoFormDialogListener(ZhuXiaoForm zhuXiaoForm) {
        this.zhuXiaoForm = zhuXiaoForm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZhuXiaoForm.onDialogConfirm(zhuXiaoForm);
    }
}
