package app.listeners;

import android.widget.RadioGroup;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Listener for a radio group in MainActivity. Records whether the first of its two options is checked.
 */
public class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
	private final MainActivity activity;

	public MainRadioListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.selfRadio.getId())
			activity.forSelf = true;
		if (checkedId == activity.otherRadio.getId())
			activity.forSelf = false;
	}
}
