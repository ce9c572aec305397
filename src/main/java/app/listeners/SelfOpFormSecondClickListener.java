/*
 * A click listener that calls openDonator on the SelfOpForm bound at construction, whichever view
 * was tapped.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormSecondClickListener implements View.OnClickListener {
    public final SelfOpForm selfOpForm;
    public SelfOpFormSecondClickListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.openDonator();
    }
}
