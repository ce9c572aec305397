/*
 * Click handler that passes its stored ShowLiuYaoForm to the static ShowLiuYaoForm.openYongti; the
 * clicked view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormYongtiClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;
    public ShowLiuYaoFormYongtiClickListener( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(View view) {
        ShowLiuYaoForm.openYongti(form);
    }
}
