package app.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Switches MainActivity to mode 1 when this button becomes checked.
 */
public class MainModeOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity mainActivity;

    public MainModeOneCheckListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // Unchecking does nothing here. setMode runs before applyMode, so the mode is stored
        // before it is applied.
        if (bl) {
            MainActivity.setMode(mainActivity, 1);
            MainActivity.applyMode(mainActivity);
        }
    }
}
