/*
 * Click listener that holds six spinners and moves each back to position 0 when clicked. The
 * activity argument is accepted by the constructor but not kept.
 */
package app.listeners;

import android.view.View;
import android.widget.Spinner;

import com.example.mls.mdsliuyao.MainActivity;

public class SpinnerResetListener implements View.OnClickListener {
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final Spinner fifthSpinner;
    public final Spinner sixthSpinner;

    public SpinnerResetListener(MainActivity activity, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner, Spinner fourthSpinner, Spinner fifthSpinner, Spinner sixthSpinner) {
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.sixthSpinner = sixthSpinner;
    }

    @Override
    public void onClick(View v) {
        // The spinners are reset one by one in field order. A spinner with an item-selected
        // listener is notified when its selection actually changes, so those listeners fire in
        // this same order.
        this.firstSpinner.setSelection(0);
        this.secondSpinner.setSelection(0);
        this.thirdSpinner.setSelection(0);
        this.fourthSpinner.setSelection(0);
        this.fifthSpinner.setSelection(0);
        this.sixthSpinner.setSelection(0);
    }
}
