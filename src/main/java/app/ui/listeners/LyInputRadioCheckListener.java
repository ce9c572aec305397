/*
 * Sets the form's yesChecked flag from a radio group: true when radioYes is checked, false when
 * radioNo is. Any other checked id leaves the flag unchanged.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final LyInput mFrag;

    public LyInputRadioCheckListener(LyInput frag) {
        mFrag = frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == mFrag.radioYes.getId()) {
            mFrag.yesChecked = true;
        }
        if (i == mFrag.radioNo.getId()) {
            mFrag.yesChecked = false;
        }
    }
}
