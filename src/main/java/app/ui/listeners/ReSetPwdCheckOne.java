package app.ui.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdCheckOne implements CompoundButton.OnCheckedChangeListener {
    public ReSetPwdCheckOne(ReSetPwd mActivity) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked)
            ReSetPwd.resetMode = 1;

    }

}
