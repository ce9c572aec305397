package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormSeventhClickListener implements View.OnClickListener {
    public final SelfOpForm selfOpForm;

    public SelfOpFormSeventhClickListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.openMemberUpgrade();
    }
}
