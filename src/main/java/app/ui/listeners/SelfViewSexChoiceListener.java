/*
 * Records the chosen option index in SelfView.sexChoice, inverting it: index 0 stores 1 and index
 * 1 stores 0. Any other index, such as a positive-button code, leaves the previous value
 * unchanged.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewSexChoiceListener implements DialogInterface.OnClickListener {

    public final SelfView selfView;

    public SelfViewSexChoiceListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            selfView.sexChoice = 1;
        }
        if (which == 1) {
            selfView.sexChoice = 0;
        }
    }
}
