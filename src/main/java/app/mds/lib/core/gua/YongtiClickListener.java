package app.mds.lib.core.gua;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class YongtiClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public YongtiClickListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        ShowLiuYaoForm.openYongti(form);
    }
}
