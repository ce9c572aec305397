/*
 * Checkbox listener that forwards each checked state to MainActivity.applyCheckedChange along with
 * the activity. It ignores which button changed.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.MainActivity;

public class MainModeTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainModeTwoCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainActivity.applyCheckedChange(this.activity, isChecked);
    }
}
