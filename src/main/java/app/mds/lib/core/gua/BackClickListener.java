package app.mds.lib.core.gua;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class BackClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public BackClickListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        ShowLiuYaoForm.closeForm(form);
    }
}
