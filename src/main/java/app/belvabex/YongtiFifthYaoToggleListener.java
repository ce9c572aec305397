/*
 * Click handler that toggles the yao content at 0-based index 4, the fifth yao, on the stored
 * YongtiForm.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.YongtiForm;

public class YongtiFifthYaoToggleListener implements View.OnClickListener {
    public final YongtiForm form;

    public YongtiFifthYaoToggleListener(YongtiForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        YongtiForm.toggleYaoContentOf(form, 4);
    }
}
