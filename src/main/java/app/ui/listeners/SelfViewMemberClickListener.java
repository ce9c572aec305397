/*
 * Click handler that calls SelfView.startMemberNote on the SelfView passed at construction; the
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewMemberClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewMemberClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        SelfView.startMemberNote(frag);
    }
}
