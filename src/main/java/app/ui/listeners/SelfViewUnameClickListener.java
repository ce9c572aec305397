/*
 * Click handler that calls SelfView.showUnameDialog on the SelfView passed at construction; the
 * clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewUnameClickListener implements View.OnClickListener {
    public final SelfView frag;

    public SelfViewUnameClickListener(SelfView frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        SelfView.showUnameDialog(frag);
    }
}
