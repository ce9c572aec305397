package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstClickListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstClickListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.agree(this.first);
    }
}
