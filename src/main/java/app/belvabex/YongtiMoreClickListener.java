/*
 * Click handler that calls YongtiForm.toggleSecondLayoutVisibility with the stored form each time
 * the view is pressed.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.YongtiForm;

public class YongtiMoreClickListener implements View.OnClickListener {
    public final YongtiForm form;

    public YongtiMoreClickListener(YongtiForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        YongtiForm.toggleSecondLayoutVisibility(form);
    }
}
