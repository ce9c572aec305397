/*
 * Checkbox listener that keeps the static AppSharedState.fontScaleDefault flag and the saved
 * "font_scale_default" preference in the "app_font" store equal to the checked state.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.MainActivity;

public class FontScaleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public FontScaleCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches write the same two places, with only the boolean differing. The in-memory
        // value and the saved value therefore cannot diverge after a toggle.
        if (isChecked) {
            AppSharedState.fontScaleDefault = true;
            AppUtil.savePreference(this.activity, "app_font", 0, "font_scale_default", true);
        } else {
            AppSharedState.fontScaleDefault = false;
            AppUtil.savePreference(this.activity, "app_font", 0, "font_scale_default", false);
        }
    }
}
