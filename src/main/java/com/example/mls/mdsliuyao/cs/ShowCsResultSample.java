package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.analysis.ui.ConfigHolder;
import app.analysis.ui.SampleResultClick;

import com.example.mls.mdsliuyao.R;

/**
 * 测算结果样例
 */
public class ShowCsResultSample extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_cs_result_sample);
		((TextView) findViewById(R.id.show_cs_result_sample_btn)).setOnClickListener(new SampleResultClick(this));
	}

	public static void onSampleClicked(ShowCsResultSample s) {
		ConfigHolder.title = "sample";
		Intent intent = new Intent(s, AnalysizeShowForm.class);
		intent.putExtra("bsample", true);
		s.startActivity(intent);
	}
}
