package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstSecondButtonListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstSecondButtonListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.openTerms(this.first);
    }
}
