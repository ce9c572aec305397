/*
 * Click handler that toggles the yao content at 0-based index 1, the second yao, on the stored
 * YongtiForm.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.YongtiForm;

public class YongtiSecondYaoToggleListener implements View.OnClickListener {
    public final YongtiForm form;

    public YongtiSecondYaoToggleListener(YongtiForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        YongtiForm.toggleYaoContentOf(form, 1);
    }
}
