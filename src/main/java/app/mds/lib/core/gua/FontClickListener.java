package app.mds.lib.core.gua;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class FontClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public FontClickListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.showFontPopup();
    }
}
