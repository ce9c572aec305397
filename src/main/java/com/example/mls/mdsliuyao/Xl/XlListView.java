package com.example.mls.mdsliuyao.Xl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analysis.net.ListBaseActivity;
import com.example.mls.mdsliuyao.us.NoteListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 学习资料目录（/xl/QueryXlList），点击打开一篇（ShowSingleXlDoc）
 */
public class XlListView extends ListBaseActivity {

	@Override
	public void initViews() {
		this.setTitleText("学习园地");
		this.disableCache();
		this.setUrl(dataHelper.xlListUrl());
	}

	@Override
	public void loadData() {
		pageIndex = firstPage;
		refresh();
	}

	@Override
	public ArrayList<Object> parseList(String result) {
		return NoteListView.pageRows(result);
	}

	@Override
	public View createItemView(Object item, int type) {
		TextView tv = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		tv.setText(((JSONObject) item).optString("xl_title"));
		return tv;
	}

	@Override
	public void bindItem(Object item, int position) {
		JSONObject doc = (JSONObject) item;
		Intent intent = new Intent(this, ShowSingleXlDoc.class);
		intent.putExtra("xl_title_p", doc.optInt("xl_title_p"));
		intent.putExtra("xl_title", doc.optString("xl_title"));
		startActivity(intent);
	}
}
