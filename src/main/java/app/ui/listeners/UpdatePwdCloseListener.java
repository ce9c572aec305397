/*
 * On every click, calls UpdatePwd.closeActivity with the UpdatePwd given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UpdatePwd;

public class UpdatePwdCloseListener implements View.OnClickListener {

    public final UpdatePwd pwd;

    public UpdatePwdCloseListener(UpdatePwd updatePwd) {
        this.pwd = updatePwd;
    }

    @Override
    public void onClick(View view) {
        UpdatePwd.closeActivity(pwd);
    }
}
