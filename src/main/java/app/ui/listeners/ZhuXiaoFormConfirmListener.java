/*
 * Click listener that calls ZhuXiaoForm.onConfirmClick for the form given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ZhuXiaoForm;

public class ZhuXiaoFormConfirmListener implements View.OnClickListener {

    public final ZhuXiaoForm zhuXiaoForm;

    public ZhuXiaoFormConfirmListener(ZhuXiaoForm zhuXiaoForm) {
        this.zhuXiaoForm = zhuXiaoForm;
    }

    @Override
    public void onClick(View v) {
        ZhuXiaoForm.onConfirmClick(zhuXiaoForm);
    }
}
