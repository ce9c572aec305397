package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AboutCloseListener;
import app.listeners.AboutDialogListener;
import app.listeners.AboutTermsListener;
import app.listeners.AboutOpenListener;
import app.listeners.AboutPrivacyListener;
import app.util.AppUtil;

/**
 * 关于：版本、软件说明、使用条款与隐私政策
 */
public class About extends Activity {

	public AlertDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		ImageView backIv = (ImageView) findViewById(R.id.about_back_iv);
		TextView versionTv = (TextView) findViewById(R.id.about_version_tv);
		TextView detailsTv = (TextView) findViewById(R.id.about_details_tv);
		TextView firstTv = (TextView) findViewById(R.id.about_first_tv);
		TextView secondTv = (TextView) findViewById(R.id.about_second_tv);

		versionTv.setText(getString(R.string.app_name) + " " + getVersionName());
		backIv.setOnClickListener(new AboutCloseListener(this));
		detailsTv.setOnClickListener(new AboutOpenListener(this));
		firstTv.setOnClickListener(new AboutTermsListener(this));
		secondTv.setOnClickListener(new AboutPrivacyListener(this));
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** 软件说明 */
	public void openDetails() {
		dialog = AppUtil.createTitleDialog(this, "软件说明")
				.setMessage(R.string.about_details)
				.setPositiveButton("确定", new AboutDialogListener(this))
				.show();
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** 软件使用条款 */
	public static void openTerms(About about) {
		AppUtil.startActivity(about, TkNote.class);
	}

	/** 隐私政策 */
	public static void openPrivacyPolicy(About about) {
		AppUtil.startActivity(about, PrivateNoteForm.class);
	}
}
