/*
 * On click, selects item index 1 of the held Donator through Donator.selectItem; the clicked View
 * is not used.
 */
package app.member.pay;

import android.view.View;

import com.example.mls.mdsliuyao.member.Donator;

public class DonatorChoice1Listener implements View.OnClickListener {
    public final Donator donator;

    public DonatorChoice1Listener(Donator donator) {
        this.donator = donator;
    }

    @Override
    public void onClick(View v) {
        Donator.selectItem(donator, 1);
    }
}
