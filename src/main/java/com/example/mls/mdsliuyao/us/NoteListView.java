package com.example.mls.mdsliuyao.us;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analysis.net.ListBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 系统公告列表（QuerySysNote），标题栏右侧按钮切换到常见问题列表（QuerySysFaq）
 */
public class NoteListView extends ListBaseActivity {

	//false 系统公告，true 常见问题
	public boolean faq = false;

	@Override
	public void initViews() {
		this.setTitleText("系统公告");
		this.disableCache();
		this.setUrl(dataHelper.sysNoteUrl());
	}

	@Override
	public void loadData() {
		faq = !faq;
		this.setTitleText(faq ? "常见问题" : "系统公告");
		this.setUrl(faq ? dataHelper.sysFaqUrl() : dataHelper.sysNoteUrl());
		items.clear();
		notifyDataChanged();
		pageIndex = firstPage;
		refresh();
	}

	@Override
	public ArrayList<Object> parseList(String result) {
		return pageRows(result);
	}

	/** The rows (r_page) of a list answer, or null when it is not a success. */
	public static ArrayList<Object> pageRows(String result) {
		ArrayList<Object> list = new ArrayList<Object>();
		try {
			JSONObject json = new JSONObject(result);
			if (json.getInt("r_code") != 0) {
				return null;
			}
			JSONArray page = json.getJSONArray("r_page");
			for (int i = 0; i < page.length(); i++) {
				list.add(page.getJSONObject(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	@Override
	public View createItemView(Object item, int type) {
		TextView tv = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		tv.setText(((JSONObject) item).optString(faq ? "f_title" : "n_title"));
		return tv;
	}

	@Override
	public void bindItem(Object item, int position) {
		String key = faq ? "f_id" : "n_id";
		Intent intent = new Intent(this, faq ? FAQShow.class : NoteShow.class);
		intent.putExtra(key, ((JSONObject) item).optInt(key));
		startActivity(intent);
	}
}
