/*
 * On every click, calls UpdatePwd.validateAndSubmit with the UpdatePwd given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UpdatePwd;

public class UpdatePwdSubmitListener implements View.OnClickListener {

    public final UpdatePwd pwd;

    public UpdatePwdSubmitListener(UpdatePwd updatePwd) {
        this.pwd = updatePwd;
    }

    @Override
    public void onClick(View view) {
        UpdatePwd.validateAndSubmit(pwd);
    }
}
