/*
 * Click listener that forwards any click, whichever view raised it, to FkView.onSubmitClick for
 * the FkView given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.FkView;

public class FkViewSubmitListener implements View.OnClickListener {

    public final FkView fkView;

    public FkViewSubmitListener(FkView fkView) {
        this.fkView = fkView;
    }

    @Override
    public void onClick(View v) {
        FkView.onSubmitClick(fkView);
    }
}
