/*
 * Dialog button listener that calls RegOpPwd.goBack, the same call RegOpPwdBackListener makes for
 * a view click.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdKeepListener implements DialogInterface.OnClickListener {

    public final RegOpPwd pwd;

    public RegOpPwdKeepListener(RegOpPwd regOpPwd) {
        this.pwd = regOpPwd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegOpPwd.goBack(pwd);
    }
}
