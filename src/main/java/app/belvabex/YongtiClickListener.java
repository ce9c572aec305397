package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.YongtiForm;

public class YongtiClickListener implements View.OnClickListener {
    public final YongtiForm form;

    public YongtiClickListener(YongtiForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        YongtiForm.toggleSecondLayoutVisibility(form);
    }
}
