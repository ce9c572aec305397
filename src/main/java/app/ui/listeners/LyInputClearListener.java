/*
 * Click handler that passes its stored LyInput to the static LyInput.onClearClick; the clicked
 * view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputClearListener implements View.OnClickListener {
    public final LyInput input;
    public LyInputClearListener( LyInput i) {
        input=i;
    }
    @Override
    public void onClick(View v) {
        LyInput.onClearClick(input);
    }
}
