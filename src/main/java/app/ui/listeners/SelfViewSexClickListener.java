/*
 * Click handler that calls SelfView.showSexDialog on the SelfView passed at construction; the
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewSexClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewSexClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        SelfView.showSexDialog(frag);
    }
}
