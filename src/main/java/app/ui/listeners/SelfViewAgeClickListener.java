/*
 * Click handler that calls SelfView.startAgeDialog on the SelfView passed at construction; the
 * clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewAgeClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewAgeClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View view) {
        SelfView.startAgeDialog(frag);
    }
}
