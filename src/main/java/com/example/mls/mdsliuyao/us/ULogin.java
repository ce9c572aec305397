package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.UserSession;
import app.ui.listeners.LoginCloseListener;
import app.ui.listeners.LoginButtonListener;
import app.ui.listeners.LoginForgotListener;
import app.ui.listeners.LoginRegisterListener;
import app.ui.listeners.LoginThread;
import app.ui.listeners.LoginRetryThread;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ULogin extends Activity {
    public EditText phoneEdit;
    public EditText passwordEdit;
    public String phone;
    public String password;
    public Long registrationCode;
    public int passNumber;
    public LoginHandler handler = new LoginHandler(this);
    public Dialog progressDialog = null;
    public boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ulogin);
        phoneEdit = (EditText) findViewById(R.id.login_view_uid_et);
        passwordEdit = (EditText) findViewById(R.id.login_view_pwd_et);
        Button loginButton = (Button) findViewById(R.id.login_view_login_btn);
        TextView registerText = (TextView) findViewById(R.id.login_view_reg_tv);
        TextView forgotText = (TextView) findViewById(R.id.login_view_forget_tv);
        ImageView backIcon = (ImageView) findViewById(R.id.login_view_back_iv);

        // 上次的账号和密码
        UserSession.load(this);
        phoneEdit.setText(UserSession.phone);
        passwordEdit.setText(UserSession.password);

        loginButton.setOnClickListener(new LoginButtonListener(this));
        registerText.setOnClickListener(new LoginRegisterListener(this));
        forgotText.setOnClickListener(new LoginForgotListener(this));
        backIcon.setOnClickListener(new LoginCloseListener(this));
    }

    class LoginHandler extends Handler {
        public WeakReference<ULogin> loginRef;
        public LoginHandler(ULogin login) {
            super();
            loginRef = new WeakReference<>(login);
        }
        @Override
        public void handleMessage(Message msg) {
            ULogin login = loginRef.get();
            if (login == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            switch (msg.what) {
                case 222:
                    // 登录成功
                    login.dismissProgress();
                    login.saveLogin();
                    Toast.makeText(login, "登录成功", Toast.LENGTH_SHORT).show();
                    login.finish();
                    break;
                case 333:
                    login.dismissProgress();
                    Toast.makeText(login, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 555:
                    login.dismissProgress();
                    Toast.makeText(login, "用户不存在", Toast.LENGTH_LONG).show();
                    break;
                case 777:
                    login.dismissProgress();
                    Toast.makeText(login, "密码错误", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public final void dismissProgress() {
        submitting = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void saveLogin() {
        UserSession.savePhone(phone, this);
        UserSession.savePassword(password, this);
        UserSession.registrationCode = registrationCode;
        UserSession.passNumber = "" + passNumber;
        UserSession.saveRegistrationCode(this);
        UserSession.savePassNumber(this);
        UserSession.load(this);
    }

    public static void onLoginClick(ULogin login) {
        login.phone = login.phoneEdit.getEditableText().toString().trim();
        login.password = login.passwordEdit.getEditableText().toString();
        if (login.phone.length() != 11 || login.phone.charAt(0) != '1') {
            Toast.makeText(login, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (login.password.length() < 1) {
            Toast.makeText(login, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!login.submitting) {
            login.submitting = true;
            login.progressDialog = CollectionDialogs.createLoadingDialog(login, "正在登录...");
            login.progressDialog.show();
            new LoginThread(login).start();
        }
    }

    public static void onRegisterClick(ULogin login) {
        AppUtil.startActivityAndFinish(login, RegOp.class);
    }

    public static void onForgotClick(ULogin login) {
        AppUtil.startActivityAndFinish(login, ReSetPwd.class);
    }

    public static void onCloseClick(ULogin login) {
        login.finish();
    }

    public static void doLogin(ULogin login) {
        // 无应答时换用备用服务器再试一次
        if (!login.requestLogin()) {
            new LoginRetryThread(login).start();
        }
    }

    public static void doLoginRetry(ULogin login) {
        if (!login.requestLogin()) {
            login.handler.sendEmptyMessage(333);
        }
    }

    // false when the server gave no answer
    public final boolean requestLogin() {
        ApiClient api = new ApiClient(this);
        String result = api.fetchWithFallback(api.userLoginUrl(), "u_id=" + AppUtil.formEncode(phone) + "&u_pwd=" + AppUtil.formEncode(password), null);
        if (result == null) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(result);
            int code = object.getInt("r_code");
            if (code == 3) {
                handler.sendEmptyMessage(555);
            } else if (code == 7) {
                handler.sendEmptyMessage(777);
            } else if (code != 0) {
                handler.sendEmptyMessage(333);
            } else {
                registrationCode = object.getLong("d_code");
                passNumber = object.getInt("p_num");
                handler.sendEmptyMessage(222);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(333);
        }
        return true;
    }
}
