/*
 * Click listener that passes its form to the static PrivateNoteForm.close whenever its view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteForm;

public class PrivateNoteClickListener implements View.OnClickListener {
    public final PrivateNoteForm form;

    public PrivateNoteClickListener(PrivateNoteForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteForm.close(this.form);
    }
}
