/*
 * Passes each checked-state change of the attached button, with its new state, to
 * Donator.toggleOtherAmount for the Donator given at construction.
 */
package app.member.pay;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.member.Donator;

public class DonatorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Donator donator;

    public DonatorCheckedListener(Donator donator) {
        this.donator = donator;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Donator.toggleOtherAmount(donator, isChecked);
    }
}
