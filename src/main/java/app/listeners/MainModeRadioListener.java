package app.listeners;

import android.widget.RadioGroup;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Listener for a radio group in MainActivity. Sets the mode to 1 or 2 depending on the checked option.
 */
public class MainModeRadioListener implements RadioGroup.OnCheckedChangeListener {
	private final MainActivity activity;

	public MainModeRadioListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.modeOneRadio.getId())
			activity.mode = 1;
		if (checkedId == activity.modeTwoRadio.getId())
			activity.mode = 2;
	}
}
