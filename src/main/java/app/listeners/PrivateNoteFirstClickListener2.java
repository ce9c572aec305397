package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstClickListener2 implements View.OnClickListener {
    public final PrivateNoteFormFirst noteForm;
    public PrivateNoteFirstClickListener2(PrivateNoteFormFirst noteFormFirst) {
        noteForm = noteFormFirst;
    }

    @Override
    public void onClick(View view) {
        PrivateNoteFormFirst.disagree(noteForm);
    }
}
