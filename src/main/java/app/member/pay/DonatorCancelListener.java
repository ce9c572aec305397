/*
 * Closes the held Donator through Donator.closeDonator whenever the View this listener is attached
 * to is clicked.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.Donator;

public class DonatorCancelListener implements View.OnClickListener {
    public final Donator donator;

    public DonatorCancelListener(Donator donator) {
        this.donator = donator;
    }

    @Override
    public void onClick(View v) {
        Donator.closeDonator(donator);
    }
}
