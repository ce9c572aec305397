/*
 * Click listener that calls SetForm.closeForm with the form it was created with, whatever view was
 * clicked.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.SetForm;

// 关闭按钮点击监听
public class SetFormCloseClickListener implements View.OnClickListener {
    public final SetForm form;

    public SetFormCloseClickListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        SetForm.closeForm(form);
    }
}
