package app.ui.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdCheckTwo implements CompoundButton.OnCheckedChangeListener {
    public ReSetPwdCheckTwo(ReSetPwd mActivity) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked)
            ReSetPwd.resetMode = 2;

    }

}
