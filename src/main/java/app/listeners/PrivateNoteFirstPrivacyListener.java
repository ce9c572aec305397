/*
 * Click listener that passes its PrivateNoteFormFirst to the static openPrivacyPolicy, ignoring
 * which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.PrivateNoteFormFirst;

public class PrivateNoteFirstPrivacyListener implements View.OnClickListener {
    public final PrivateNoteFormFirst first;

    public PrivateNoteFirstPrivacyListener(PrivateNoteFormFirst first) {
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        PrivateNoteFormFirst.openPrivacyPolicy(this.first);
    }
}
