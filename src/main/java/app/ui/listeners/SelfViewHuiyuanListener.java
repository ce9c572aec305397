/*
 * Click listener that calls SelfView.startHuiyuanNote for the SelfView given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewHuiyuanListener implements View.OnClickListener {

    public final SelfView selfView;

    public SelfViewHuiyuanListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onClick(View v) {
        SelfView.startHuiyuanNote(selfView);
    }
}
