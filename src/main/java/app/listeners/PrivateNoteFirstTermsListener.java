/*
 * Click listener that passes its PrivateNoteFormFirst to the static openTerms on each click of its
 * view.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstTermsListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstTermsListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.openTerms(this.first);
    }
}
