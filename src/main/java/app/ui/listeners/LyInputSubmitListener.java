/*
 * Click handler that passes its stored LyInput to the static LyInput.submitInput; the clicked view
 * is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputSubmitListener implements View.OnClickListener {
    public final LyInput input;
    public LyInputSubmitListener( LyInput i) {
        input=i;
    }
    @Override
    public void onClick(View v) {
        LyInput.submitInput(input);
    }
}
