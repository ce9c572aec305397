/*
 * Click handler that calls refreshCaptcha() on the ReSetPwd it was built with; the clicked view is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdCaptchaListener implements View.OnClickListener {
    public final ReSetPwd pwd;
    public ReSetPwdCaptchaListener( ReSetPwd p) {
        pwd=p;
    }
    @Override
    public void onClick(View v) {
        pwd.refreshCaptcha();
    }
}
