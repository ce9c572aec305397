/*
 * Shows the input screen's extra panel while the compound button is checked and hides it when
 * unchecked, recording the same state in extraPanelShown.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LyInput lyInput;

    public LyInputCheckListener(LyInput lyInput) {
        this.lyInput = lyInput;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            lyInput.extraPanel.setVisibility(View.VISIBLE);
            lyInput.extraPanelShown = (true);
        } else {
            // GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
            lyInput.extraPanel.setVisibility(View.GONE);
            lyInput.extraPanelShown = (false);
        }
    }
}
