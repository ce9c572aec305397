/*
 * Click handler that calls showFontPopup() on the ShowLiuYaoForm it was built with; the clicked
 * view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormFontClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;
    public ShowLiuYaoFormFontClickListener( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(View view) {
        form.showFontPopup();
    }
}
