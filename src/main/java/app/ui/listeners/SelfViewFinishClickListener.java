/*
 * Click handler that calls SelfView.finishView on the SelfView passed at construction; the clicked
 * view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewFinishClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewFinishClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View view) {
        SelfView.finishView(frag);
    }
}
