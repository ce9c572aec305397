package com.example.mls.mdsliuyao.us;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.AsyncActivity;
import app.analysis.net.UserSession;
import app.ui.listeners.ZhuXiaoFormBackListener;
import app.ui.listeners.ZhuXiaoFormConfirmListener;
import app.ui.listeners.ZhuXiaoFormDialogListener;
import app.ui.listeners.ZhuXiaoFormSendListener;
import app.ui.listeners.ZhuXiaoFormStatusCallback;
import app.ui.listeners.ZhuXiaoFormSubmitListener;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

// 注销账号：确认 -> 图片验证码换短信验证码 -> 提交短信验证码
public class ZhuXiaoForm extends AsyncActivity {
	// 注销成功后 SelfView 与 SelfOpForm 在 onResume 中关闭
	public static boolean cancelled = false;

	public LinearLayout stepLayout;
	public ImageView captchaImage;
	public EditText imgCodeEdit;
	public EditText smsCodeEdit;
	public Button sendButton;
	public Button submitButton;
	public String step = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhu_xiao_form);
		ImageView backIcon = (ImageView) findViewById(R.id.zhuxiao_back_iv);
		Button confirmButton = (Button) findViewById(R.id.zhuxiao_confirm_btn);
		stepLayout = (LinearLayout) findViewById(R.id.zhuxiao_step_ll);
		captchaImage = (ImageView) findViewById(R.id.zhuxiao_validate_img);
		imgCodeEdit = (EditText) findViewById(R.id.zhuxiao_img_code_et);
		smsCodeEdit = (EditText) findViewById(R.id.zhuxiao_sms_code_et);
		sendButton = (Button) findViewById(R.id.zhuxiao_send_btn);
		submitButton = (Button) findViewById(R.id.zhuxiao_submit_btn);
		backIcon.setOnClickListener(new ZhuXiaoFormBackListener(this));
		confirmButton.setOnClickListener(new ZhuXiaoFormConfirmListener(this));
		sendButton.setOnClickListener(new ZhuXiaoFormSendListener(this));
		submitButton.setOnClickListener(new ZhuXiaoFormSubmitListener(this));
	}

	public static void onBackClick(ZhuXiaoForm form) {
		form.finish();
	}

	public static void onConfirmClick(ZhuXiaoForm form) {
		new AlertDialog.Builder(form)
				.setMessage("注销后账号及其数据将无法恢复，确定注销?")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new ZhuXiaoFormDialogListener(form))
				.show();
	}

	public static void onDialogConfirm(ZhuXiaoForm form) {
		form.stepLayout.setVisibility(View.VISIBLE);
		ApiClient.loadCodeImage(form.captchaImage, form.dataHelper.userZhuuXiiaoImgUrl(UserSession.userId),
				new ZhuXiaoFormStatusCallback(form));
	}

	public static void onRequestStart(ZhuXiaoForm form) {
		form.sendButton.setEnabled(false);
		form.sendButton.setTextColor(Color.rgb(187, 187, 187));
	}

	public static void onRequestStop(ZhuXiaoForm form) {
		form.sendButton.setEnabled(true);
		form.sendButton.setTextColor(Color.rgb(30, 185, 242));
	}

	public static void onSendClick(ZhuXiaoForm form) {
		String code = form.imgCodeEdit.getEditableText().toString().trim();
		if (code.length() < 4) {
			Toast.makeText(form, "请输入完整的图片验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		form.sendStep("sms", code);
	}

	public static void onSubmitClick(ZhuXiaoForm form) {
		String code = form.smsCodeEdit.getEditableText().toString().trim();
		if (code.length() < 6) {
			Toast.makeText(form, "请输入完整的短信验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		form.sendStep("zx", code);
	}

	public final void sendStep(String name, String code) {
		String params = dataHelper.validateStepUrl(name, code);
		if (params == null) {
			UserSession.requireLogin(this);
			return;
		}
		step = name;
		postWithDialog(dataHelper.userZhuuXiiaoUrl(), params, null, "正在提交...");
	}

	@Override
	public void onRequestSuccess() {
		try {
			int code = new JSONObject(getResult()).getInt("r_code");
			if (code == 0 && step.equals("sms")) {
				Toast.makeText(this, "短信验证码已发送", Toast.LENGTH_LONG).show();
				return;
			}
			if (code == 0) {
				cancelled = true;
				UserSession.clearSession(this);
				UserSession.clearUserCache(this);
				Toast.makeText(this, "账号已注销", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			if (UserSession.handleErrorCode(code, this)) {
				return;
			}
			if (code == 4 || code == 5) {
				Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
				if (code == 4) {
					onDialogConfirm(this);
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		onRequestFailure();
	}

	@Override
	public void onRequestFailure() {
		Toast.makeText(this, "网络操作失败", Toast.LENGTH_LONG).show();
	}
}
