/*
 * Drives the second step of registration: the user enters the SMS code and the server verifies it.
 * submit checks that the code is digits of length 6 or more, shows a dialog and starts a
 * RegOpPwdThread. verifySmsCode makes the blocking request and, on success, keeps d_code and p_num
 * before sending message 222. The handler then persists the SMS code as the password along with
 * the registration data, and offers a choice to open UpdatePwd.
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

import app.analysis.net.ApiClient;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.UserSession;
import app.ui.listeners.RegOpPwdCallback;
import app.ui.listeners.RegOpPwdSubmitListener;
import app.ui.listeners.RegOpPwdBackListener;
import app.ui.listeners.RegOpPwdKeepListener;
import app.ui.listeners.RegOpPwdChangeListener;
import app.ui.listeners.RegOpPwdThread;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RegOpPwd extends Activity {
    public EditText smsCodeEdit;
    public Button submitButton;
    public ImageView backIcon;
    public String smsCode;
    /**
     * Filled from d_code only when verification succeeds. saveRegistration copies it into
     * UserSession.
     */
    public Long registrationCode;
    public int passNumber;
    public RegOpPwdHandler handler = new RegOpPwdHandler(this);
    public Dialog progressDialog = null;
    /**
     * True from an accepted submit until dismissProgress, which blocks duplicate verification
     * requests.
     */
    public boolean submitting = false;
    
    public RegOpPwd() {
        new RegOpPwdCallback(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_op_pwd);
        smsCodeEdit = (EditText) findViewById(R.id.reg_pwd_wiew_sm_code_et);
        submitButton = (Button) findViewById(R.id.reg_pwd_view_submit_btn);
        backIcon = (ImageView) findViewById(R.id.reg_pwd_wiew_back_iv);
        
        // 提交 按钮监听
        submitButton.setOnClickListener(new RegOpPwdSubmitListener(this));
        
        // 返回 箭头监听
        backIcon.setOnClickListener(new RegOpPwdBackListener(this));
    }
    
    /**
     * Holds the activity weakly and handles the codes sent by verifySmsCode on the main thread.
     * 222 is success; 444 is r_code 5; 333 is any other error or an unreadable reply.
     */
    class RegOpPwdHandler extends Handler {
        public WeakReference<RegOpPwd> regWeakReference;
        public RegOpPwdHandler(RegOpPwd reg) {
            super();
            regWeakReference = new WeakReference<>(reg);
        }
        @Override
        public void handleMessage(Message msg) {
            RegOpPwd reg = regWeakReference.get();
            if (reg == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            switch (msg.what) {
                case 222:
                    // 验证短信成功
                    RegOpPwd.dismissProgress(reg);
                    RegOpPwd.showResultDialog(reg);
                    break;
                case 333:
                    // 网络不给力
                    RegOpPwd.dismissProgress(reg);
                    Toast.makeText(reg, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 444:
                    // 验证码错误
                    RegOpPwd.dismissProgress(reg);
                    Toast.makeText(reg, "验证码错误", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }
    
    public static void dismissProgress(RegOpPwd pwd) {
        pwd.submitting = false;
        Dialog dialog = pwd.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    /**
     * Persists the registration before showing the dialog, so the data is saved even if the user
     * dismisses it. The message tells the user that the SMS code is now their login password.
     */
    public static void showResultDialog(RegOpPwd pwd) {
        pwd.saveRegistration();
        pwd.saveRegistration();
        String msg = "恭喜你注册成功！" + "\n" +
                "刚收到的短信验证码：" + pwd.smsCode + " " +
                "即为您的登录密码，" +
                "为安全起见，建议您尽快修改密码。";
        AlertDialog.Builder b = new AlertDialog.Builder(pwd);
        b.setMessage(msg);
        b.setNegativeButton("不修改", new RegOpPwdKeepListener(pwd));
        b.setPositiveButton("修改密码", new RegOpPwdChangeListener(pwd));
        b.show();
    }
    
    /**
     * The code is not trimmed, so a space counts as a non-digit. For example, "" gives "enter the
     * code", "12345" gives "incomplete", "12a456" gives "digits only", and "123456" or a longer
     * all-digit string is accepted.
     */
    public static void submit(RegOpPwd pwd) {
        pwd.smsCode = pwd.smsCodeEdit.getEditableText().toString();
        boolean valid = false;
        if (pwd.smsCode.length() < 1) {
            Toast.makeText(pwd, "请输入短信验证码", Toast.LENGTH_SHORT).show();
        } else if (pwd.smsCode.length() >= 6) {
            boolean allDigits = true;
            for (int idx = 0; idx < pwd.smsCode.length(); idx++) {
                char ch = pwd.smsCode.charAt(idx);
                if (ch < '0' || ch > '9') {
                    allDigits = false;
                    break;
                }
            }
            if (!allDigits) {
                Toast.makeText(pwd, "验证码只能由数字构成", Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        } else {
            Toast.makeText(pwd, "请输入完整的短信验证码", Toast.LENGTH_SHORT).show();
        }
        // Only one verification runs at a time. The flag and the dialog are released by
        // dismissProgress on every handler path.
        if (valid && !pwd.submitting) {
            pwd.submitting = true;
            pwd.progressDialog = CollectionDialogs.createLoadingDialog(pwd, "正在提交...");
            pwd.progressDialog.show();
            new RegOpPwdThread(pwd).start();
        }
    }
    
    public static void goBack(RegOpPwd pwd) {
        pwd.finish();
    }
    
    /**
     * Sends the SMS code with the phone and registerType held in UserSession, and always ends by
     * sending exactly one handler message. A missing d_code or p_num throws inside the try and
     * ends as 333.
     */
    public final void verifySmsCode() {
        ApiClient client = new ApiClient(this);
        String request = client.validateMbbUrl(smsCode, UserSession.phone, UserSession.registerType, 1);
        String result = client.fetchWithSessionRetry(request);
        if (result != null) {
            Log.v("test", result);
            try {
                JSONObject object = new JSONObject(result);
                int code = object.getInt("r_code");
                if (code != 0) {
                    if (code == 5) {
                        handler.sendEmptyMessage(444);
                        return;
                    }
                    handler.sendEmptyMessage(333);
                    return;
                }
                // d_code is stored before p_num is read, so if p_num is missing, registrationCode
                // is already set even though 333 is sent.
                this.registrationCode = object.getLong("d_code");
                passNumber = object.getInt("p_num");
                UserSession.passNumber = "" + passNumber;
                handler.sendEmptyMessage(222);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v("test", "reg1,result==null");
        }
        handler.sendEmptyMessage(333);
    }
    
    /**
     * Saves the SMS code as the password. The static registrationCode is assigned before
     * saveRegistrationCode is called, and that call is given only the context.
     */
    public final void saveRegistration() {
        UserSession.savePassword(smsCode, this);
        UserSession.registrationCode = registrationCode;
        UserSession.saveRegistrationCode(this);
        UserSession.savePassNumber(this);
    }
    
    /**
     * Opens UpdatePwd and finishes this screen, so Back does not return to the SMS step.
     */
    public final void openUpdatePwdPage() {
        AppUtil.startActivityAndFinish(this, UpdatePwd.class);
    }
}
