/*
 * On every click, calls RegOpPwd.submit with the RegOpPwd given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdSubmitListener implements View.OnClickListener {

    public final RegOpPwd pwd;

    public RegOpPwdSubmitListener(RegOpPwd regOpPwd) {
        this.pwd = regOpPwd;
    }

    @Override
    public void onClick(View view) {
        RegOpPwd.submit(pwd);
    }
}
