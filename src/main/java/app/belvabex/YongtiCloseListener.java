/*
 * Click handler that calls YongtiForm.closeForm with the stored form on each press.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.YongtiForm;

public class YongtiCloseListener implements View.OnClickListener {
    public final YongtiForm form;

    public YongtiCloseListener(YongtiForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        YongtiForm.closeForm(form);
    }
}
