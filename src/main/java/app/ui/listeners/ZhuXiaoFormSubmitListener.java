/*
 * Click listener that calls ZhuXiaoForm.onSubmitClick for the form given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ZhuXiaoForm;

public class ZhuXiaoFormSubmitListener implements View.OnClickListener {

    public final ZhuXiaoForm zhuXiaoForm;

    public ZhuXiaoFormSubmitListener(ZhuXiaoForm zhuXiaoForm) {
        this.zhuXiaoForm = zhuXiaoForm;
    }

    @Override
    public void onClick(View v) {
        ZhuXiaoForm.onSubmitClick(zhuXiaoForm);
    }
}
