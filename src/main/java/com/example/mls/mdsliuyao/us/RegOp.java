/*
 * Drives the first step of registration: it shows a server captcha, takes a phone number and the
 * captcha text, and asks the server for an SMS code. The submit button is controlled by an
 * agreement icon that toggleAgreement switches back and forth. submit validates the input, shows a
 * loading dialog, sets submitting and starts a RegOpThread. requestRegisterCode does the blocking
 * request and maps r_code to a handler message. On success the handler saves the phone and
 * replaces this screen with RegOpPwd; on failure it closes the dialog, refreshes the captcha and
 * shows a toast.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import app.analysis.net.StatusListener;
import app.analysis.net.UserSession;
import app.ui.listeners.RegOpCallback;
import app.ui.listeners.RegOpAgreementListener;
import app.ui.listeners.RegOpNoteListener;
import app.ui.listeners.RegOpCaptchaListener;
import app.ui.listeners.RegOpBackListener;
import app.ui.listeners.RegOpSubmitListener;
import app.ui.listeners.RegOpThread;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TkNote;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RegOp extends Activity {
    //    只显示图片格式验证码
    public EditText phoneEdit;
    public EditText imgCodeEdit;
    public TextView imgRetryText;
    public ImageView captchaImage;
    public Button submitButton;
    public ApiClient api;
    public String captchaCode;
    public String phone;
    public ImageView agreementIcon = null;
    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the main thread
     * even when messages come from the worker.
     */
    public RegOpHandler handler = new RegOpHandler(this);
    /**
     * Decides which branch toggleAgreement takes next. While true, the next toggle disables submit
     * and shows the bty_icon image; while false, the next toggle enables submit and shows ty_iocn.
     */
    public boolean showingBtyIcon = true;
    /**
     * Decoded lazily on first use and then reused on every later toggle, so each image is read
     * from resources at most once per activity.
     */
    public Bitmap tyIconBitmap = null;
    public Bitmap btyIconBitmap = null;
    /**
     * Starts false, so the first toggle (which disables) leaves submit off and the second toggle
     * turns it on.
     */
    public boolean submitEnabled = false;
    public StatusListener captchaCallback = new RegOpCallback(this);
    public Dialog progressDialog = null;
    /**
     * Set by submit while a request is in flight and cleared in dismissProgress, which stops
     * duplicate requests from repeated taps.
     */
    public boolean submitting = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_op);
        
        api = new ApiClient(this);
        phoneEdit = (EditText) findViewById(R.id.reg_view_uid_et);
        imgCodeEdit = (EditText) findViewById(R.id.reg_view_validate_img_code_et);
        imgRetryText = (TextView) findViewById(R.id.reg_view_validate_img_try_tv);
        captchaImage = (ImageView) findViewById(R.id.reg_view_validate_img);
        submitButton = (Button) findViewById(R.id.reg_view_reg1_btn);
        ImageView backIcon = (ImageView) findViewById(R.id.reg_view_back_iv);
        agreementIcon = (ImageView) findViewById(R.id.reg_view_tk_ty_iv);
        TextView agreementText = (TextView) findViewById(R.id.reg_view_tk_note_tv);
        // 首次加载验证码图片
        ApiClient.loadCodeImage(captchaImage, api.validateCodeImgUrl(), captchaCallback);
        
        // 图片验证码刷新 监听
        imgRetryText.setOnClickListener(new RegOpCaptchaListener(this));
        
        // 提交 按钮监听
        submitButton.setOnClickListener(new RegOpSubmitListener(this));
        
        // 返回 箭头监听
        backIcon.setOnClickListener(new RegOpBackListener(this));
        
        // 软件使用条款 text 监听
        agreementText.setOnClickListener(new RegOpNoteListener(this));
        
        // 软件使用条款 icon 监听
        agreementIcon.setOnClickListener(new RegOpAgreementListener(this));
    }
    
    /**
     * Loads a fresh captcha and clears the typed answer, which cannot match the new image.
     */
    public final void refreshCaptcha() {
        ApiClient.loadCodeImage(captchaImage, api.validateCodeImgUrl(), captchaCallback);
        imgCodeEdit.setText("");
    }
    
    /**
     * Holds the activity weakly. When the activity is gone, the message is logged and ignored.
     */
    class RegOpHandler extends Handler {
        public WeakReference<RegOp> regWeakReference;
        public RegOpHandler(RegOp regOp) {
            super();
            regWeakReference = new WeakReference<>(regOp);
        }
        @Override
        public void handleMessage(Message msg) {
            RegOp regOp = regWeakReference.get();
            if (regOp == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            // 111 comes from r_code 0 and moves on to the password step. 333 covers a null result
            // or a parse failure. 444 covers any other non-zero code, and 666 comes from r_code 6,
            // shown as "number already registered". The failure cases close the dialog, refresh
            // the captcha and toast.
            switch (msg.what) {
                case 111:
                    // 短信发送成功
                    RegOp.proceedToPassword(regOp);
                    break;
                case 222:
                    break;
                case 333:
                    // 网络不给力
                    regOp.dismissProgress();
                    regOp.refreshCaptcha();
                    Toast.makeText(regOp, "网络操作失败", Toast.LENGTH_LONG).show();
                    break;
                case 444:
                    // 验证码错误
                    regOp.dismissProgress();
                    regOp.refreshCaptcha();
                    Toast.makeText(regOp, "验证码错误", Toast.LENGTH_LONG).show();
                    break;
                case 666:
                    Log.v("test", "666");
                    regOp.dismissProgress();
                    RegOp.this.refreshCaptcha();
                    Toast.makeText(regOp, "该手机号码已经被注册了", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }
    
    /**
     * Resets submitting together with closing the dialog so the user can submit again. The null
     * check covers the case where no dialog has been created yet.
     */
    public final void dismissProgress() {
        submitting = false;
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    /**
     * Closes the dialog and saves the phone through UserSession before RegOpPwd starts. Finishing
     * afterwards removes this screen from the back stack.
     */
    public static void proceedToPassword(RegOp op) {
        op.dismissProgress();
        UserSession.savePhone(op.phone, op);
        Intent intent = new Intent(op, RegOpPwd.class);
        op.startActivity(intent);
        op.finish();
    }
    
    /**
     * Unlike the colour-only version on the reset screen, this also disables the view, so taps are
     * not delivered at all.
     */
    public final void disableSubmit() {
        submitEnabled = false;
        submitButton.setBackgroundColor(Color.rgb(233, 235, 236));
        submitButton.setTextColor(Color.rgb(187, 187, 187));
        submitButton.setEnabled(false);
    }
    
    public final void enableSubmit() {
        submitEnabled = true;
        submitButton.setBackgroundColor(Color.rgb(30, 185, 242));
        submitButton.setTextColor(Color.rgb(255, 255, 255));
        submitButton.setEnabled(true);
    }
    
    public final void openNoteScreen() {
        AppUtil.startActivity(this, TkNote.class);
    }
    
    /**
     * Blocking request that sends UserSession.registerType with the captcha and phone. It reports
     * only through handler messages, one per call. For example, {"r_code":6} gives 666,
     * {"r_code":2} gives 444 and {"r_code":0} gives 111.
     */
    public static void requestRegisterCode(RegOp op) {
        String request = op.api.validateCodeDoLyUrl(op.captchaCode, op.phone, UserSession.registerType);
        String result = op.api.fetchWithSessionRetry(request);
        if (result == null) {
            Log.v("test", "reg1,result==null");
        } else {
            Log.v("test", result);
            try {
                int code = new JSONObject(result).getInt("r_code");
                // Code 6 is checked before the general non-zero case so it gets its own message
                // instead of the captcha-error one.
                if (code == 6) {
                    op.handler.sendEmptyMessage(666);
                    return;
                }
                if (code != 0) {
                    op.handler.sendEmptyMessage(444);
                    return;
                }
                op.handler.sendEmptyMessage(111);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the fetch returns null or when the JSON or r_code is unreadable.
        op.handler.sendEmptyMessage(333);
    }
    
    /**
     * Checks that submit is enabled, then that the trimmed captcha has at least 4 characters, then
     * that the untrimmed phone is 11 digits starting with 1. Each failure shows a toast and stops
     * there.
     */
    public static void submit(RegOp op) {
        if (op.submitEnabled) {
            op.captchaCode = op.imgCodeEdit.getEditableText().toString();
            op.captchaCode = op.captchaCode.trim();
            boolean valid = false;
            if (op.captchaCode.length() < 4) {
                Toast.makeText(op, "请输入完整的图片验证码", Toast.LENGTH_SHORT).show();
            } else {
                op.phone = op.phoneEdit.getEditableText().toString();
                // 以 1 开头的 11 位数字手机号
                boolean validPhone = op.phone.length() == 11 && op.phone.charAt(0) == '1';
                // Exits at the first non-digit. For example, "13912345678" passes and
                // "1391234567a" fails on its last character.
                for (int idx = 0; validPhone && idx < op.phone.length(); idx++) {
                    char ch = op.phone.charAt(idx);
                    if (ch > '9' || ch < '0') {
                        validPhone = false;
                    }
                }
                if (validPhone) {
                    valid = true;
                } else {
                    Toast.makeText(op, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
                }
            }
            // Only the first valid tap starts a worker. Further taps are ignored until
            // dismissProgress clears submitting.
            if (valid && !op.submitting) {
                op.submitting = true;
                op.progressDialog = CollectionDialogs.createLoadingDialog(op, "正在提交...");
                op.progressDialog.show();
                new RegOpThread(op).start();
            }
        }
    }
    
    public static void goBack(RegOp op) {
        op.finish();
    }
    
    // 切换条款勾选图标，并相应启用或禁用提交按钮
    public static void toggleAgreement(RegOp op) {
        if (op.showingBtyIcon) {
            op.showingBtyIcon = false;
            op.disableSubmit();
            if (op.btyIconBitmap == null) {
                // RGB_565 decodes at two bytes per pixel with no alpha channel, halving memory
                // compared with ARGB_8888.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                op.btyIconBitmap = BitmapFactory.decodeStream(op.getResources().openRawResource(R.drawable.bty_icon), null, options);
            }
            op.agreementIcon.setImageBitmap(op.btyIconBitmap);
        } else {
            op.showingBtyIcon = true;
            op.enableSubmit();
            if (op.tyIconBitmap == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                op.tyIconBitmap = BitmapFactory.decodeStream(op.getResources().openRawResource(R.drawable.ty_iocn), null, options);
            }
            op.agreementIcon.setImageBitmap(op.tyIconBitmap);
        }
    }
}
