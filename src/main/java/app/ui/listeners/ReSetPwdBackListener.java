/*
 * Click handler that passes its stored ReSetPwd to the static ReSetPwd.goBack; the clicked view is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.ReSetPwd;

public class ReSetPwdBackListener implements View.OnClickListener {
    public final ReSetPwd pwd;
    public ReSetPwdBackListener( ReSetPwd p) {
        pwd=p;
    }
    @Override
    public void onClick(View v) {
        ReSetPwd.goBack(pwd);
    }
}
