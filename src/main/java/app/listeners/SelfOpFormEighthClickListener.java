package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormEighthClickListener implements View.OnClickListener {

    public final SelfOpForm selfOpForm;

    public SelfOpFormEighthClickListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.openSelfView();
    }
}
