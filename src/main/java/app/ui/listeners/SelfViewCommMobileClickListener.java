/*
 * Click handler that passes its stored SelfView to the static SelfView.startCommMobileEdit; the
 * clicked view argument v is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewCommMobileClickListener implements View.OnClickListener {
    public final SelfView view;
    public SelfViewCommMobileClickListener( SelfView ui) {
        view=ui;
    }
    @Override
    public void onClick(View v) {
        SelfView.startCommMobileEdit(view);
    }
}
