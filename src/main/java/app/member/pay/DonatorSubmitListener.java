/*
 * Starts Donator.submitDonation for the held Donator whenever the View this listener is attached
 * to is clicked.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.Donator;

public class DonatorSubmitListener implements View.OnClickListener {
    public final Donator donator;

    public DonatorSubmitListener(Donator donator) {
        this.donator = donator;
    }

    @Override
    public void onClick(View v) {
        Donator.submitDonation(donator);
    }
}
