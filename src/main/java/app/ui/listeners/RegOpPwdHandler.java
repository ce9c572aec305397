/*
 * Handler subclass whose constructor ignores its RegOpPwd and adds no behaviour.
 */
package app.ui.listeners;

import android.os.Handler;

import com.example.mls.mdsliuyao.us.RegOpPwd;

public class RegOpPwdHandler extends Handler {

    public RegOpPwdHandler(RegOpPwd op) {

    }

}
