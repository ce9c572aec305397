package app.mds.lib.core.gua;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class FontItemClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public FontItemClickListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pp_bottom_adjust_font_add:
                ShowLiuYaoForm.changeFontScale(form, 1);
                break;
            case R.id.pp_bottom_adjust_font_sub:
                ShowLiuYaoForm.changeFontScale(form, 2);
                break;
            case R.id.pp_bottom_adjust_font_reset:
                ShowLiuYaoForm.resetFontScale(form);
                break;
        }
    }
}
