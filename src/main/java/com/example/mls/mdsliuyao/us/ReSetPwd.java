/*
 * Drives the first step of a password reset: it shows a server captcha image, takes a phone number
 * and the captcha text, and asks the server to send a reset code. submit checks the input, raises
 * a loading dialog, sets the submitting flag and starts a ReSetPwdThread. requestResetCode does
 * the blocking request and turns the server's r_code into a handler message. The handler then
 * closes the dialog and either opens ResetPwdNext or refreshes the captcha and shows a toast. The
 * static resetMode decides which UserSession type is sent with the request.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.StatusListener;
import app.analysis.net.UserSession;
import app.ui.listeners.ReSetPwdCaptchaListener;
import app.ui.listeners.ReSetPwdBackListener;
import app.ui.listeners.ReSetPwdSubmitListener;
import app.ui.listeners.ReSetPwdCallback;
import app.ui.listeners.ReSetPwdRegMobileCheckListener;
import app.ui.listeners.ReSetPwdCommMobileCheckListener;
import app.ui.listeners.ReSetPwdThread;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ReSetPwd extends Activity {
    public EditText phoneEdit;
    public EditText imgCodeEdit;
    public TextView imgRetryText;
    public ImageView captchaImage;
    public Button submitButton;
    public ApiClient api;
    public String captchaCode;
    public String phone;
    /**
     * Built as a field initializer, so it binds to the looper of the thread that creates the
     * activity, which is the main thread. Messages sent from any worker thread are therefore
     * handled where views may be touched.
     */
    public ReSetPwdHandler handler = new ReSetPwdHandler(this);
    public RadioButton regMobileRadio = null;
    public RadioButton commMobileRadio = null;
    /**
     * Static, so the value is shared by every instance and outlives this screen. 1 sends
     * resetRegType and 2 sends resetCommType in requestResetCode. openNextStep saves the phone
     * only in mode 1.
     */
    public static int resetMode = 1;
    /**
     * Gate checked at the start of submit. disableSubmit and enableSubmit only flip this flag and
     * recolour the button; the button stays clickable, so a tap while the flag is false does
     * nothing.
     */
    public boolean submitEnabled = false;
    /**
     * Passed to every captcha image load, both the first one in onCreate and each one in
     * refreshCaptcha.
     */
    public StatusListener captchaCallback = new ReSetPwdCallback(this);
    public Dialog progressDialog = null;
    /**
     * Set by submit just before the worker starts and cleared only in dismissProgress. It stops a
     * second tap from starting a second request while one is in flight.
     */
    public boolean submitting = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_set_pwd);
        api = new ApiClient(this);
        phoneEdit = (EditText) findViewById(R.id.pwd_reset_view_uid_et);
        imgCodeEdit = (EditText) findViewById(R.id.pwd_reset_view_validate_img_code_et);
        imgRetryText = (TextView) findViewById(R.id.pwd_reset_view_validate_img_try_tv);
        captchaImage = (ImageView) findViewById(R.id.pwd_reset_view_validate_img);
        submitButton = (Button) findViewById(R.id.pwd_reset_view_reg1_btn);
        regMobileRadio = (RadioButton) findViewById(R.id.pwd_reset_view_reg_mobile_rb);
        commMobileRadio = (RadioButton) findViewById(R.id.pwd_reset_view_comm_mobile_rb);
        
        ImageView backIcon = (ImageView) findViewById(R.id.pwd_reset_view_back_iv);
        // 首次加载验证码图片
        ApiClient.loadCodeImage(captchaImage, api.validateCodeImgUrl(), captchaCallback);
        
        // 图片验证码刷新 监听
        imgRetryText.setOnClickListener(new ReSetPwdCaptchaListener(this));
        
        // 提交 按钮监听
        submitButton.setOnClickListener(new ReSetPwdSubmitListener(this));
        
        // 返回 箭头监听
        backIcon.setOnClickListener(new ReSetPwdBackListener(this));
        
        // 重置密码方式 监听
        regMobileRadio.setOnCheckedChangeListener(new ReSetPwdRegMobileCheckListener(this));
        commMobileRadio.setOnCheckedChangeListener(new ReSetPwdCommMobileCheckListener(this));
        // Checking this radio fires its change listener because the listener is already attached.
        // resetMode is set on the next line, so the mode starts at 1 whatever that listener did.
        regMobileRadio.setChecked(true);
        resetMode = 1;
    }
    
    /**
     * Loads a new captcha image and clears the typed code, because the old answer cannot match the
     * new image. The handler calls this after every failed request.
     */
    public final void refreshCaptcha() {
        ApiClient.loadCodeImage(captchaImage, api.validateCodeImgUrl(), captchaCallback);
        imgCodeEdit.setText("");
    }
    
    /**
     * Holds the activity only weakly. A message that arrives after the activity has been collected
     * is logged and dropped instead of touching a dead screen.
     */
    class ReSetPwdHandler extends Handler {
        public WeakReference<ReSetPwd> reSetPwdWeakReference;
        public ReSetPwdHandler(ReSetPwd reSetPwd) {
            super();
            reSetPwdWeakReference = new WeakReference<>(reSetPwd);
        }
        @Override
        public void handleMessage(Message msg) {
            ReSetPwd reSetPwd = reSetPwdWeakReference.get();
            if (reSetPwd == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            // Each code is sent by requestResetCode. 111 means the code was sent: it closes the
            // dialog and moves on. 333 covers network or parse failure and other server errors.
            // 444 means a wrong captcha and 555 an unknown user. The failure cases close the
            // dialog, refresh the captcha and show a toast.
            switch (msg.what) {
                case 111:
                    // 短信发送成功
                    ReSetPwd.dismissProgress(reSetPwd);
                    reSetPwd.openNextStep();
                    break;
                case 222:
                    break;
                case 333:
                    // 网络不给力
                    ReSetPwd.dismissProgress(reSetPwd);
                    reSetPwd.refreshCaptcha();
                    Toast.makeText(reSetPwd, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 444:
                    // 验证码错误
                    reSetPwd.refreshCaptcha();
                    ReSetPwd.dismissProgress(reSetPwd);
                    Toast.makeText(reSetPwd, "验证码错误", Toast.LENGTH_LONG).show();
                    break;
                case 555:
                    // 用户不存在
                    reSetPwd.refreshCaptcha();
                    ReSetPwd.dismissProgress(reSetPwd);
                    Toast.makeText(reSetPwd, "用户不存在", Toast.LENGTH_LONG).show();
                    break;
                case 888:
                    ReSetPwd.dismissProgress(reSetPwd);
                    reSetPwd.openLoginPage();
                    break;
            }
            super.handleMessage(msg);
        }
    }
    
    /**
     * In mode 1 the phone is stored through UserSession first. The screen then starts ResetPwdNext
     * and finishes itself, so Back does not return here.
     */
    public final void openNextStep() {
        if (resetMode == 1) {
            UserSession.savePhone(phone, ReSetPwd.this);
        }
        AppUtil.startActivityAndFinish(this, ResetPwdNext.class);
    }
    
    public final void openLoginPage() {
        AppUtil.startActivity(this, ULogin.class);
    }
    
    /**
     * Clears the submitting flag as well as closing the dialog, so every handler path that calls
     * this allows a new submit. It is null-safe because no dialog exists until the first valid
     * submit.
     */
    public static void dismissProgress(ReSetPwd pwd) {
        pwd.submitting = false;
        Dialog dialog = pwd.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    /**
     * Reads and trims the captcha text, then the untrimmed phone, and shows a toast for the first
     * problem it finds. Only input that passes both checks starts the worker.
     */
    public static void submit(ReSetPwd pwd) {
        if (pwd.submitEnabled) {
            pwd.captchaCode = pwd.imgCodeEdit.getEditableText().toString();
            pwd.captchaCode = pwd.captchaCode.trim();
            boolean valid = false;
            // A captcha of any length from 4 up is accepted; for example, "ab1" is rejected with
            // the toast.
            if (pwd.captchaCode.length() < 4) {
                Toast.makeText(pwd, "请输入完整的图片验证码", Toast.LENGTH_SHORT).show();
            } else {
                pwd.phone = pwd.phoneEdit.getEditableText().toString();
                // 以 1 开头的 11 位数字手机号
                boolean validPhone = pwd.phone.length() == 11 && pwd.phone.charAt(0) == '1';
                // Stops at the first non-digit. For example, "13800138000" passes, "1380013800x"
                // fails at the last character, and "23800138000" fails before the loop runs.
                for (int idx = 0; validPhone && idx < pwd.phone.length(); idx++) {
                    char ch = pwd.phone.charAt(idx);
                    if (ch > '9' || ch < '0') {
                        validPhone = false;
                    }
                }
                if (validPhone) {
                    valid = true;
                } else {
                    Toast.makeText(pwd, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
                }
            }
            // A valid submit is ignored while a request is in flight. A new loading dialog is
            // created for each accepted submit and replaces the stored reference.
            if (valid && !pwd.submitting) {
                pwd.submitting = true;
                pwd.progressDialog = CollectionDialogs.createLoadingDialog(pwd, "正在提交...");
                pwd.progressDialog.show();
                new ReSetPwdThread(pwd).start();
            }
        }
    }
    
    public static void goBack(ReSetPwd pwd) {
        pwd.finish();
    }
    
    /**
     * Greys the button but leaves it enabled; the disabled state is enforced only through
     * submitEnabled in submit.
     */
    public static void disableSubmit(ReSetPwd pwd) {
        pwd.submitEnabled = false;
        pwd.submitButton.setBackgroundColor(Color.rgb(233, 235, 236));
        pwd.submitButton.setTextColor(Color.rgb(187, 187, 187));
    }
    
    public static void enableSubmit(ReSetPwd pwd) {
        pwd.submitEnabled = true;
        pwd.submitButton.setBackgroundColor(Color.rgb(30, 185, 242));
        pwd.submitButton.setTextColor(Color.rgb(255, 255, 255));
    }
    
    /**
     * Stores the phone in UserSession.resetPhone before the request. It makes one blocking fetch
     * and reports only by sending handler messages, so it never touches views from the calling
     * thread. Every path sends exactly one message.
     */
    public static void requestResetCode(ReSetPwd pwd) {
        UserSession.resetPhone = pwd.phone;
        String request = pwd.api.validateCodeDoLyUrl(pwd.captchaCode, pwd.phone, UserSession.resetRegType);
        if (resetMode == 2) {
            request = pwd.api.validateCodeDoLyUrl(pwd.captchaCode, pwd.phone, UserSession.resetCommType);
        }
        AppUtil.logVerbose("resetpwd ", request, "test");
        // Returns null on failure, which falls through to message 333.
        String result = pwd.api.fetchWithSessionRetry(request);
        if (result == null) {
            Log.v("test", "reg1,result==null");
        } else {
            Log.v("test", result);
            try {
                // A body that is not JSON or has no r_code throws here, and the catch falls
                // through to 333.
                int code = new JSONObject(result).getInt("r_code");
                if (code == 6) {
                    pwd.handler.sendEmptyMessage(333);
                    return;
                }
                // Any non-zero code is first passed to UserSession.handleErrorCode. After that, 4
                // gives 444, 3 gives 555 and anything else gives 333. For example, {"r_code":3}
                // gives the "user does not exist" toast. Code 6 is caught earlier and never
                // reaches handleErrorCode.
                if (code != 0) {
                    UserSession.handleErrorCode(code, pwd);
                    if (code == 4) {
                        pwd.handler.sendEmptyMessage(444);
                        return;
                    }
                    if (code == 3) {
                        pwd.handler.sendEmptyMessage(555);
                        return;
                    }
                    pwd.handler.sendEmptyMessage(333);
                    return;
                }
                pwd.handler.sendEmptyMessage(111);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pwd.handler.sendEmptyMessage(333);
    }
}
