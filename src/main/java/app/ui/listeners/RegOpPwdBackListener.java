/*
 * On every click, calls RegOpPwd.goBack with the RegOpPwd given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdBackListener implements View.OnClickListener {

    public final RegOpPwd pwd;

    public RegOpPwdBackListener(RegOpPwd regOpPwd) {
        pwd = regOpPwd;
    }

    @Override
    public void onClick(View view) {
        RegOpPwd.goBack(pwd);
    }
}
