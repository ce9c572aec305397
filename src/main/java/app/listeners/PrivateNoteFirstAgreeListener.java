/*
 * Click listener that records the user's consent by calling PrivateNoteFormFirst.agree with the
 * held form.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstAgreeListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstAgreeListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.agree(this.first);
    }
}
