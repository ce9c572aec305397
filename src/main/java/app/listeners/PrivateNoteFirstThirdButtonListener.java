package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstThirdButtonListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstThirdButtonListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.openPrivacyPolicy(this.first);
    }
}
