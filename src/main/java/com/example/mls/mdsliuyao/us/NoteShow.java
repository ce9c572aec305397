package com.example.mls.mdsliuyao.us;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AsyncActivity;
import app.ui.listeners.NoteShowClick;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

/**
 * 显示一条系统公告（QuerySingleSysNote），FAQShow 同样显示一条常见问题
 */
public class NoteShow extends AsyncActivity {

	public ImageView backIv;
	public TextView titleTv, contentTv;
	//查询地址与字段前缀：公告 n_，常见问题 f_
	public String queryUrl = dataHelper.singleSysNoteUrl();
	public String key = "n_";

	public static void closeActivity(NoteShow show) {
		show.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_show);
		backIv = (ImageView) findViewById(R.id.note_show_back_iv);
		titleTv = (TextView) findViewById(R.id.note_show_title_tv);
		contentTv = (TextView) findViewById(R.id.note_show_content_tv);
		backIv.setOnClickListener(new NoteShowClick(this));

		int id = getIntent().getIntExtra(key + "id", 0);
		fetch(queryUrl, key + "id=" + id);
	}

	@Override
	public void onRequestSuccess() {
		String result = getResult();
		Log.v("test", result);
		try {
			JSONObject json = new JSONObject(result);
			if (json.getInt("r_code") != 0) {
				onRequestFailure();
				return;
			}
			titleTv.setText(json.getString(key + "title"));
			contentTv.setText(json.getString(key + "content"));
		} catch (Exception e) {
			e.printStackTrace();
			onRequestFailure();
		}
	}

	@Override
	public void onRequestFailure() {
		Toast.makeText(this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
	}
}
