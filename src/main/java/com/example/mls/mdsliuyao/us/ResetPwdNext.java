/*
 * Second step of a password reset: the user enters the SMS code, submitCode checks its form and
 * starts a ResetPwdNextRequestThread, and verifySmsCode posts a message code to the handler, which
 * closes the progress dialog and shows the outcome. The submitting flag and progressDialog are
 * shared by submitCode and dismissProgress, so repeated taps during a request start nothing new.
 * ReSetPwd.resetMode selects both the request parameter and the result dialog. On success
 * saveResetSession passes the code to UserSession.savePassword and clears the stored session and
 * user cache.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.listeners.ResetPwdNextCloseListener;
import app.ui.listeners.ResetPwdNextSubmitListener;
import app.ui.listeners.ResetPwdNextBackListener;
import app.ui.listeners.ResetPwdNextLoginListener;
import app.ui.listeners.ResetPwdNextUpdateListener;
import app.ui.listeners.ResetPwdNextRequestThread;
import app.analysis.net.ApiClient;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.UserSession;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ResetPwdNext extends Activity {

    public EditText codeEdit;
    public Button submitButton;
    public ImageView backImage;

    /**
     * Filled by submitCode from the field, then read by verifySmsCode and saveResetSession.
     */
    public String smsCode;
    /**
     * Holds the server's d_code and stays null until a reply with r_code 0 arrives.
     */
    public Long resetCode;

    /**
     * Built with the activity, so the no-argument Handler binds to the creating thread's looper
     * and every message below runs there.
     */
    public ResetPwdHandler handler = new ResetPwdHandler(this);
    public Dialog progressDialog = null;
    /**
     * Set only in submitCode and cleared only in dismissProgress, so each request must end in a
     * handler message or submission stays blocked.
     */
    public boolean submitting = false;

    // Static entry points used by the click listeners and the submit thread.
    public static void dismissProgress(ResetPwdNext next) {
        next.submitting = false;
        Dialog dialog = next.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showResetResult(ResetPwdNext next) {
        // Runs before the finishing check, so the password and session changes are kept even if no
        // dialog can be shown.
        next.saveResetSession();
        // the user left while the reply was on its way: no window to show it in
        if (next.isFinishing()) {
            return;
        }
        // In mode 1 the negative button closes this screen and the positive one opens the password
        // update screen, which finishes this one.
        if (ReSetPwd.resetMode == 1) {
            next.saveResetSession();
            String message = AppUtil.appendPair(new StringBuilder()
                    .append("\u606d\u559c\u4f60\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\uff01\n\u521a\u6536\u5230\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801\uff1a"),
                    next.smsCode,
                    " \u5373\u4e3a\u60a8\u7684\u65b0\u5bc6\u7801\uff0c\u4e3a\u5b89\u5168\u8d77\u89c1\uff0c\u5efa\u8bae\u60a8\u5c3d\u5feb\u4fee\u6539\u5bc6\u7801\u3002");
            AlertDialog.Builder builder = new AlertDialog.Builder(next);
            builder.setMessage(message);
            builder.setNegativeButton("取消", new ResetPwdNextCloseListener(next));
            builder.setPositiveButton("修改", new ResetPwdNextUpdateListener(next));
            builder.show();
        }
        // Mode 2 has a single button leading to login; any mode other than 1 or 2 shows no dialog
        // at all.
        if (ReSetPwd.resetMode == 2) {
            String message = AppUtil.appendPair(AppUtil.newBuilder("\u606d\u559c\u4f60\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\uff01\n\u521a\u6536\u5230\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801\uff1a"),
                    next.smsCode,
                    " \u5373\u4e3a\u60a8\u7684\u65b0\u5bc6\u7801\uff0c\u4e3a\u5b89\u5168\u8d77\u89c1\uff0c\u5efa\u8bae\u60a8\u5c3d\u5feb\u91cd\u65b0\u767b\u5f55\u540e\u4fee\u6539\u5bc6\u7801\u3002");
            AlertDialog.Builder builder2 = new AlertDialog.Builder(next);
            builder2.setMessage(message);
            builder2.setPositiveButton("确定", new ResetPwdNextLoginListener(next));
            builder2.show();
        }
    }

    public static void submitCode(ResetPwdNext next) {
        next.smsCode = next.codeEdit.getEditableText().toString();
        boolean valid = false;
        // Empty input, 1 to 5 characters, and 6 or more characters that are not all ASCII digits
        // each show their own toast. For example "12345" counts as incomplete, "12a456" fails the
        // digit check and "123456" is valid.
        if (next.smsCode.length() < 1) {
            Toast.makeText(next, "请输入短信验证码", Toast.LENGTH_SHORT).show();
        } else if (next.smsCode.length() >= 6) {
            String code = next.smsCode;
            boolean allDigits = true;
            for (int i = 0; i < code.length(); i++) {
                char ch = code.charAt(i);
                if (ch < '0' || ch > '9') {
                    allDigits = false;
                    break;
                }
            }
            if (!allDigits) {
                Toast.makeText(next, "\u9a8c\u8bc1\u7801\u53ea\u80fd\u7531\u6570\u5b57\u6784\u6210", Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        } else {
            Toast.makeText(next, "请输入完整的短信验证码", Toast.LENGTH_SHORT).show();
        }
        // A valid code is dropped while a request is already in flight.
        if (valid && !next.submitting) {
            next.submitting = true;
            next.progressDialog = CollectionDialogs.createLoadingDialog(next, "正在提交...");
            next.progressDialog.show();
            new ResetPwdNextRequestThread(next).start();
        }
    }

    public static void close(ResetPwdNext next) {
        next.finish();
    }

    // Sends the SMS code to the server and reports the outcome to the handler.
    public final void verifySmsCode() {
        ApiClient apiClient = new ApiClient(this);
        // Mode 2 overwrites this address, swapping the registration type for the comm type while
        // keeping the other arguments.
        String address = apiClient.validateMbbUrl(this.smsCode, UserSession.resetPhone, UserSession.resetRegType, 0);
        if (ReSetPwd.resetMode == 2) {
            address = apiClient.validateMbbUrl(this.smsCode, UserSession.resetPhone, UserSession.resetCommType, 0);
        }
        // A null reply skips parsing and falls through to the failure message 333.
        String responseJson = apiClient.fetchWithSessionRetry(address);
        if (responseJson != null) {
            try {
                JSONObject jsonData = new JSONObject(responseJson);
                int status = jsonData.getInt("r_code");
                // A nonzero r_code is passed to UserSession.handleErrorCode first and then
                // reported as 444.
                if (status != 0) {
                    UserSession.handleErrorCode(status, this);
                    this.handler.sendEmptyMessage(444);
                    return;
                }
                this.resetCode = jsonData.getLong("d_code");
                // The value is discarded, but a missing or non-integer p_num throws here and turns
                // the reply into 333.
                jsonData.getInt("p_num");
                this.handler.sendEmptyMessage(222);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v("test", "reg1,result==null");
        }
        // Reached on a null reply or any parsing exception, so each path that does not return
        // posts exactly one message.
        this.handler.sendEmptyMessage(333);
    }

    public final void saveResetSession() {
        UserSession.savePassword(smsCode, this);
        UserSession.resetCode = resetCode;
        // Runs after savePassword, so the new password is written before the session is cleared.
        UserSession.clearSession(this);
        UserSession.clearUserCache(this);
    }

    public static void startLogin(ResetPwdNext next) {
        next.openLogin();
    }

    public static void startUpdatePwd(ResetPwdNext next) {
        next.openUpdatePwd();
    }

    public static void startLoginAndFinish(ResetPwdNext next) {
        next.openLoginAndFinish();
    }

    public static void startVerify(ResetPwdNext next) {
        next.verifySmsCode();
    }

    /**
     * Replaces this screen with login, so back does not return here.
     */
    public final void openLoginAndFinish() {
        AppUtil.startActivityAndFinish(this, ULogin.class);
    }

    /**
     * Unlike openLoginAndFinish, this keeps this screen on the back stack.
     */
    public final void openLogin() {
        AppUtil.startActivity(this, ULogin.class);
    }

    public final void openUpdatePwd() {
        AppUtil.startActivityAndFinish(this, UpdatePwd.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_next);
        codeEdit = (EditText) findViewById(R.id.pwd_retnext_wiew_sm_code_et);
        submitButton = (Button) findViewById(R.id.pwd_retnext_view_submit_btn);
        backImage = (ImageView) findViewById(R.id.pwd_retnext_wiew_back_iv);
        submitButton.setOnClickListener(new ResetPwdNextSubmitListener(this));
        backImage.setOnClickListener(new ResetPwdNextBackListener(this));
    }

    /**
     * Converts the worker's integer codes into UI actions, and each case clears the progress state
     * first.
     */
    class ResetPwdHandler extends Handler {
        public WeakReference<ResetPwdNext> activityRef;

        public ResetPwdHandler(ResetPwdNext activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ResetPwdNext activity = activityRef.get();
            // The weak reference lets the activity be collected while a request is pending, and a
            // late message is then ignored.
            if (activity == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            switch (msg.what) {
                case 222:
                    ResetPwdNext.dismissProgress(activity);
                    ResetPwdNext.showResetResult(activity);
                    break;
                case 333:
                    ResetPwdNext.dismissProgress(activity);
                    Toast.makeText(activity, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 444:
                    ResetPwdNext.dismissProgress(activity);
                    Toast.makeText(activity, "验证码错误", Toast.LENGTH_LONG).show();
                    break;
                // Nothing in this class sends 888; when it arrives, login opens without finishing
                // this screen.
                case 888:
                    ResetPwdNext.dismissProgress(activity);
                    ResetPwdNext.startLogin(activity);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
