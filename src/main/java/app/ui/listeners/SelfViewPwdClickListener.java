/*
 * Click handler that calls SelfView.startPwdPage on the SelfView passed at construction; the
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewPwdClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewPwdClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        SelfView.startPwdPage(frag);
    }
}
