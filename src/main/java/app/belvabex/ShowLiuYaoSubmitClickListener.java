/*
 * Click handler that calls ShowLiuYaoForm.onCollectPressed with the stored form on each press of
 * the view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoSubmitClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public ShowLiuYaoSubmitClickListener(ShowLiuYaoForm activity) {
        this.form = activity;
    }

    @Override
    public void onClick(View v) {
        ShowLiuYaoForm.onCollectPressed(form);
    }
}
