package com.example.mls.mdsliuyao.us;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.analysis.net.AsyncActivity;
import app.analysis.net.UserSession;
import app.ui.listeners.FkViewCloseListener;
import app.ui.listeners.FkViewSubmitListener;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

// 意见反馈
public class FkView extends AsyncActivity {
	public EditText contentEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fk_view);
		contentEdit = (EditText) findViewById(R.id.fk_view_content_et);
		ImageView backIcon = (ImageView) findViewById(R.id.fk_view_back_iv);
		Button submitButton = (Button) findViewById(R.id.fk_view_submit_btn);
		backIcon.setOnClickListener(new FkViewCloseListener(this));
		submitButton.setOnClickListener(new FkViewSubmitListener(this));
	}

	public static void onCloseClick(FkView view) {
		view.finish();
	}

	public static void onSubmitClick(FkView view) {
		String content = view.contentEdit.getEditableText().toString().trim();
		if (content.length() < 1) {
			Toast.makeText(view, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		String params = view.dataHelper.adcParamsWith("fk_content=" + content);
		if (params == null) {
			UserSession.requireLogin(view);
			return;
		}
		view.postWithDialog(view.dataHelper.submitFkUrl(), params, null, "正在提交...");
	}

	@Override
	public void onRequestSuccess() {
		try {
			int code = new JSONObject(getResult()).getInt("r_code");
			if (code == 0) {
				Toast.makeText(this, "提交成功，谢谢您的反馈", Toast.LENGTH_LONG).show();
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
