package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.listeners.PrivateNoteFirstAgreeListener;
import app.listeners.PrivateNoteFirstDisagreeListener;
import app.listeners.PrivateNoteFirstTermsListener;
import app.listeners.PrivateNoteFirstPrivacyListener;
import app.util.AppUtil;

/**
 * 首次使用须知：同意后进入排盘主界面，不同意则退出
 */
public class PrivateNoteFormFirst extends Activity {

	public static String agreedKey = "private_note_agreed";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_note_form_first);

		((TextView) findViewById(R.id.private_first_agree_tv)).setOnClickListener(new PrivateNoteFirstAgreeListener(this));
		((TextView) findViewById(R.id.private_first_disagree_tv)).setOnClickListener(new PrivateNoteFirstDisagreeListener(this));
		((TextView) findViewById(R.id.private_first_tk_tv)).setOnClickListener(new PrivateNoteFirstTermsListener(this));
		((TextView) findViewById(R.id.private_first_private_tv)).setOnClickListener(new PrivateNoteFirstPrivacyListener(this));
	}

	/** 同意 */
	public static void agree(PrivateNoteFormFirst form) {
		AppUtil.savePreference(form, "app_set", 0, agreedKey, true);
		AppUtil.startActivity(form, MainActivity.class);
		form.finish();
	}

	/** 不同意 */
	public static void disagree(PrivateNoteFormFirst form) {
		form.finish();
	}

	/** 软件使用条款 */
	public static void openTerms(PrivateNoteFormFirst form) {
		AppUtil.startActivity(form, TkNote.class);
	}

	/** 隐私政策 */
	public static void openPrivacyPolicy(PrivateNoteFormFirst form) {
		AppUtil.startActivity(form, PrivateNoteForm.class);
	}
}
