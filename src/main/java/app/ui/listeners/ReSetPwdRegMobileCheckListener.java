/*
 * Sets the static ReSetPwd.resetMode to 1 whenever its button becomes checked. The constructor
 * argument is not kept.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdRegMobileCheckListener implements CompoundButton.OnCheckedChangeListener {
    public ReSetPwdRegMobileCheckListener(ReSetPwd mActivity) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking changes nothing, so resetMode keeps whatever value the last checked button
        // set.
        if (isChecked)
            ReSetPwd.resetMode = 1;

    }

}
