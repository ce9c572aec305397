package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormSixthClickListener implements View.OnClickListener {
    public final SelfOpForm selfOpForm;
    public SelfOpFormSixthClickListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.openZhuXiao();
    }
}
