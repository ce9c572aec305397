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
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.UserSession;
import app.ui.listeners.UpdatePwdSubmitListener;
import app.ui.listeners.UpdatePwdCloseListener;
import app.ui.listeners.UpdatePwdThread;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class UpdatePwd extends Activity {
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText confirmPwdEdit;
    public String oldPwd;
    public String newPwd;
    public UpdatePwdHandler handler = new UpdatePwdHandler(this);
    public Dialog progressDialog = null;
    public boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        oldPwdEdit = (EditText) findViewById(R.id.update_pwd_old_et);
        newPwdEdit = (EditText) findViewById(R.id.update_pwd_new_et);
        confirmPwdEdit = (EditText) findViewById(R.id.update_pwd_confirm_et);
        Button submitButton = (Button) findViewById(R.id.update_pwd_submit_btn);
        ImageView backIcon = (ImageView) findViewById(R.id.update_pwd_back_iv);

        // 注册或重置后保存的密码（短信验证码）
        UserSession.load(this);
        oldPwdEdit.setText(UserSession.password);

        submitButton.setOnClickListener(new UpdatePwdSubmitListener(this));
        backIcon.setOnClickListener(new UpdatePwdCloseListener(this));
    }

    class UpdatePwdHandler extends Handler {
        public WeakReference<UpdatePwd> pwdRef;
        public UpdatePwdHandler(UpdatePwd pwd) {
            super();
            pwdRef = new WeakReference<>(pwd);
        }
        @Override
        public void handleMessage(Message msg) {
            UpdatePwd pwd = pwdRef.get();
            if (pwd == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            pwd.submitting = false;
            if (pwd.progressDialog != null) {
                pwd.progressDialog.dismiss();
            }
            switch (msg.what) {
                case 222:
                    UserSession.savePassword(pwd.newPwd, pwd);
                    Toast.makeText(pwd, "修改成功", Toast.LENGTH_LONG).show();
                    pwd.finish();
                    break;
                case 333:
                    Toast.makeText(pwd, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 555:
                    Toast.makeText(pwd, "用户不存在", Toast.LENGTH_LONG).show();
                    break;
                case 777:
                    Toast.makeText(pwd, "原密码错误", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public static void validateAndSubmit(UpdatePwd pwd) {
        pwd.oldPwd = pwd.oldPwdEdit.getEditableText().toString();
        pwd.newPwd = pwd.newPwdEdit.getEditableText().toString();
        String confirm = pwd.confirmPwdEdit.getEditableText().toString();
        if (pwd.oldPwd.length() < 1) {
            Toast.makeText(pwd, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (pwd.newPwd.length() < 6) {
            Toast.makeText(pwd, "新密码至少6位", Toast.LENGTH_SHORT).show();
        } else if (!pwd.newPwd.equals(confirm)) {
            Toast.makeText(pwd, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!pwd.submitting) {
            pwd.submitting = true;
            pwd.progressDialog = CollectionDialogs.createLoadingDialog(pwd, "正在提交...");
            pwd.progressDialog.show();
            new UpdatePwdThread(pwd).start();
        }
    }

    public static void closeActivity(UpdatePwd pwd) {
        pwd.finish();
    }

    // 用账号手机和原密码修改：重置密码后尚未登录时也可用
    public static void requestPasswordUpdate(UpdatePwd pwd) {
        ApiClient api = new ApiClient(pwd);
        String postUrl = AppUtil.appendPair(new StringBuilder(), api.baseUrl, "/bzpp/user/UpdatePwd");
        String postData = "u_id=" + UserSession.phone + "&u_pwd=" + AppUtil.formEncode(pwd.oldPwd)
                + "&u_pwd_new=" + AppUtil.formEncode(pwd.newPwd);
        String response = api.fetchWithBackup(postUrl, postData);
        if (response != null) {
            try {
                int code = new JSONObject(response).getInt("r_code");
                if (code == 0) {
                    pwd.handler.sendEmptyMessage(222);
                    return;
                }
                if (code == 3) {
                    pwd.handler.sendEmptyMessage(555);
                    return;
                }
                if (code == 7) {
                    pwd.handler.sendEmptyMessage(777);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pwd.handler.sendEmptyMessage(333);
    }
}
