package com.example.mls.mdsliuyao.us;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.analysis.net.AsyncActivity;
import app.analysis.net.UserSession;
import app.ui.listeners.UpdateCommunicateTelSaveListener;
import app.ui.listeners.UpdateCommunicateTelCancelListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

// 修改联系手机：结果码 234，新号码在 new_comm_mobile
public class UpdateCommunicateTel extends AsyncActivity {
	public EditText mobileEdit;
	public String newMobile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_communicate_tel);
		mobileEdit = (EditText) findViewById(R.id.comm_tel_mobile_et);
		Button saveButton = (Button) findViewById(R.id.comm_tel_save_btn);
		Button cancelButton = (Button) findViewById(R.id.comm_tel_cancel_btn);
		String oldMobile = getIntent().getStringExtra("comm_mobile");
		if (oldMobile != null && !oldMobile.equals("nil")) {
			mobileEdit.setText(oldMobile);
		}
		saveButton.setOnClickListener(new UpdateCommunicateTelSaveListener(this));
		cancelButton.setOnClickListener(new UpdateCommunicateTelCancelListener(this));
	}

	public static void onSaveClick(UpdateCommunicateTel tel) {
		tel.newMobile = tel.mobileEdit.getEditableText().toString().trim();
		boolean validPhone = tel.newMobile.length() == 11 && tel.newMobile.charAt(0) == '1';
		for (int idx = 0; validPhone && idx < tel.newMobile.length(); idx++) {
			char ch = tel.newMobile.charAt(idx);
			if (ch > '9' || ch < '0') {
				validPhone = false;
			}
		}
		if (!validPhone) {
			Toast.makeText(tel, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		String params = tel.dataHelper.adcParamsWith("comm_mobile_new=" + tel.newMobile);
		if (params == null) {
			UserSession.requireLogin(tel);
			return;
		}
		String postUrl = AppUtil.appendPair(new StringBuilder(), tel.dataHelper.baseUrl, "/bzpp/user/AlertCommMobile");
		tel.postWithDialog(postUrl, params, null, "正在提交...");
	}

	public static void onCancelClick(UpdateCommunicateTel tel) {
		tel.finish();
	}

	@Override
	public void onRequestSuccess() {
		try {
			int code = new JSONObject(getResult()).getInt("r_code");
			if (code == 0) {
				Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
				Intent data = new Intent();
				data.putExtra("new_comm_mobile", newMobile);
				setResult(234, data);
				finish();
				return;
			}
			if (UserSession.handleErrorCode(code, this)) {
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
