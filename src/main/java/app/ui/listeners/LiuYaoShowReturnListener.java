/*
 * Click listener that calls LiuYaoShow.sendResult for the LiuYaoShow given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LiuYaoShow;

public class LiuYaoShowReturnListener implements View.OnClickListener {

    public final LiuYaoShow liuYaoShow;

    public LiuYaoShowReturnListener(LiuYaoShow liuYaoShow) {
        this.liuYaoShow = liuYaoShow;
    }

    @Override
    public void onClick(View v) {
        LiuYaoShow.sendResult(liuYaoShow);
    }
}
