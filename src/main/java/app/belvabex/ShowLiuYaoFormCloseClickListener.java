/*
 * Click handler that passes its stored ShowLiuYaoForm to the static ShowLiuYaoForm.closeForm; the
 * clicked view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormCloseClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;
    public ShowLiuYaoFormCloseClickListener( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(View view) {
        ShowLiuYaoForm.closeForm(form);
    }
}
