package com.example.mls.mdsliuyao.Xl;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AsyncActivity;
import app.ui.handlers.data.ShowSingleXlDocClickListener;

import com.example.mls.mdsliuyao.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示一篇学习资料：/xl/QuerySubList 按 xl_title_p 取其各节
 */
public class ShowSingleXlDoc extends AsyncActivity {

	public TextView titleTv, contentTv;

	public static void close(ShowSingleXlDoc doc) {
		doc.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_show);
		ImageView backIv = (ImageView) findViewById(R.id.note_show_back_iv);
		titleTv = (TextView) findViewById(R.id.note_show_title_tv);
		contentTv = (TextView) findViewById(R.id.note_show_content_tv);
		backIv.setOnClickListener(new ShowSingleXlDocClickListener(this));

		titleTv.setText(getIntent().getStringExtra("xl_title"));
		fetch(dataHelper.subListUrl(), dataHelper.xlTitleParam(getIntent().getIntExtra("xl_title_p", 0)));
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
			JSONArray page = json.getJSONArray("r_page");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < page.length(); i++) {
				JSONObject sub = page.getJSONObject(i);
				sb.append(sub.getString("xl_s_title")).append("\n\n").append(sub.getString("xl_s_content")).append("\n\n");
			}
			contentTv.setText(sb.toString());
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
