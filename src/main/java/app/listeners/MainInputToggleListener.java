package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Mirrors the toggle into birthHidden and shows or hides the four birth input views together.
 */
public class MainInputToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity mainActivity;

    public MainInputToggleListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        mainActivity.birthHidden = isChecked;
        // Checked hides the views. INVISIBLE keeps their space, so the surrounding layout does not
        // shift when toggled.
        int visibility = isChecked ? View.INVISIBLE : View.VISIBLE;
        mainActivity.inputSpinner.setVisibility(visibility);
        mainActivity.birthLabelView.setVisibility(visibility);
        mainActivity.inputPickerView.setVisibility(visibility);
        mainActivity.birthDateText.setVisibility(visibility);
    }
}
