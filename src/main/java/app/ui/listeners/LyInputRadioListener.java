/*
 * Stores which of two radio buttons is checked as choice 1 for radioOne or 2 for radioTwo; any
 * other checked id keeps the previous value.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final LyInput mFrag;

    public LyInputRadioListener(LyInput frag) {
        mFrag = frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == mFrag.radioOne.getId()) {
            mFrag.choice = 1;
        }
        if (i == mFrag.radioTwo.getId()) {
            mFrag.choice = 2;
        }
    }
}
