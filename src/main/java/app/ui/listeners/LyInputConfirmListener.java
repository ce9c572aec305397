/*
 * Click listener that calls LyInput.onConfirmClick for the LyInput given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputConfirmListener implements View.OnClickListener {

    public final LyInput lyInput;

    public LyInputConfirmListener(LyInput lyInput) {
        this.lyInput = lyInput;
    }

    @Override
    public void onClick(View v) {
        LyInput.onConfirmClick(lyInput);
    }
}
