package app.mds.lib.core.gua;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class TitleCollectionClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;

    public TitleCollectionClickListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.showOptionPopup();
    }
}
