/*
 * Click listener that forwards any click, whichever view raised it, to FkView.onCloseClick for the
 * FkView given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.FkView;

public class FkViewCloseListener implements View.OnClickListener {

    public final FkView fkView;

    public FkViewCloseListener(FkView fkView) {
        this.fkView = fkView;
    }

    @Override
    public void onClick(View v) {
        FkView.onCloseClick(fkView);
    }
}
