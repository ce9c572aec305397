package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import app.analysis.ui.CeSuanNoteFormCheckListener;
import app.analysis.ui.CeSuanNoteFormClickListener;
import app.analysis.ui.CeSuanNoteFormStartClickListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

/**
 * 测算须知: 勾选后可以继续
 */
public class CeSuanNoteForm extends Activity {

	public TextView nextButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ce_suan_note_form);
		((CheckBox) findViewById(R.id.ce_suan_note_cb)).setOnCheckedChangeListener(new CeSuanNoteFormCheckListener(this));
		((TextView) findViewById(R.id.ce_suan_note_sample_btn)).setOnClickListener(new CeSuanNoteFormClickListener(this));
		nextButton = (TextView) findViewById(R.id.ce_suan_note_next_btn);
		nextButton.setOnClickListener(new CeSuanNoteFormStartClickListener(this));
		nextButton.setEnabled(false);
	}

	public static void onNoteChecked(CeSuanNoteForm f, boolean checked) {
		f.nextButton.setEnabled(checked);
	}

	// 查看样例
	public static void openSample(CeSuanNoteForm f) {
		AppUtil.startActivity(f, ShowCsResultSample.class);
	}

	// 开始测算
	public static void startCeSuan(CeSuanNoteForm f) {
		AppUtil.startActivityAndFinish(f, CSMainActivity.class);
	}
}
