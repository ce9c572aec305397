/*
 * A click listener that calls the static PrivateNoteFormFirst.disagree with the form bound at
 * construction, on any tap.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstDisagreeListener implements View.OnClickListener {
    public final PrivateNoteFormFirst noteForm;
    public PrivateNoteFirstDisagreeListener(PrivateNoteFormFirst noteFormFirst) {
        noteForm = noteFormFirst;
    }

    @Override
    public void onClick(View view) {
        PrivateNoteFormFirst.disagree(noteForm);
    }
}
