package com.example.mls.mdsliuyao.cs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;
import app.analysis.ui.ConfigHolder;
import app.analysis.ui.CsListDialogOk;
import app.analysis.ui.CsListItemClick;
import app.analysis.ui.CsTypeLabels;
import app.analysis.ui.LoadFormTask;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我的测算: 已付费的测算记录, 可查看或删除
 */
public class CsListShowForm extends LookupActivity implements Runnable, View.OnClickListener {

	public LinearLayout listLayout;
	public TextView emptyText;
	public ArrayList<JSONObject> items = new ArrayList<JSONObject>();
	public String listResult = null;
	public int selectedIndex = -1;
	public int deleteId = 7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cs_list_show_form);
		((ImageView) findViewById(R.id.cs_list_title_back_iv)).setOnClickListener(this);
		findViewById(R.id.cs_list_new_tv).setOnClickListener(this);
		listLayout = (LinearLayout) findViewById(R.id.cs_list_ll);
		emptyText = (TextView) findViewById(R.id.cs_list_empty_tv);
		loadInBackground();
	}

	public final void loadInBackground() {
		new LoadFormTask(this, helper.queryCsListUrl(), helper.adcParams()).start();
	}

	// 在工作线程中调用
	public static void loadList(CsListShowForm form, String url, String params) {
		String result = params == null ? null : form.helper.fetchWithBackup(url, params);
		form.listResult = result;
		form.runOnUiThread(form);
	}

	@Override
	public void run() {
		items.clear();
		listLayout.removeAllViews();
		try {
			JSONObject obj = new JSONObject(listResult);
			int code = obj.getInt("r_code");
			if (code != 0) {
				if (!UserSession.handleErrorCode(code, this)) {
					Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			JSONArray page = obj.getJSONArray("r_page");
			for (int i = 0; i < page.length(); i++) {
				items.add(page.getJSONObject(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < items.size(); i++) {
			JSONObject item = items.get(i);
			View row = inflater.inflate(R.layout.activity_cs_list_item, listLayout, false);
			TextView info = (TextView) row.findViewById(R.id.cs_list_item_tv);
			info.setText(CsTypeLabels.describeType(item.optString("cs_type")) + " " + item.optString("u_name") + "\n阳历："
					+ item.optInt("yal_both_year") + "年" + item.optInt("yal_both_month") + "月" + item.optInt("yal_both_day") + "日"
					+ item.optInt("yal_both_hour") + "时" + item.optInt("yal_both_munite") + "分  " + item.optString("cs_time"));
			info.setOnClickListener(new CsListItemClick(this, i));
			TextView delete = (TextView) row.findViewById(R.id.cs_list_item_del_tv);
			delete.setTag(i);
			delete.setOnClickListener(this);
			listLayout.addView(row);
		}
		emptyText.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cs_list_title_back_iv) {
			finish();
			return;
		}
		if (v.getId() == R.id.cs_list_new_tv) {
			// 新的测算
			AppUtil.startActivity(this, CeSuanNoteForm.class);
			return;
		}
		selectedIndex = (Integer) v.getTag();
		AppUtil.createMessageDialog(this, "确定删除此测算记录？")
				.setPositiveButton("确定", new CsListDialogOk(this))
				.setNegativeButton("取消", null)
				.create().show();
	}

	public static void onItemClicked(CsListShowForm f, int index) {
		JSONObject item = f.items.get(index);
		String type = item.optString("cs_type");
		ConfigHolder.title = "old";
		ConfigHolder.count = item.optInt("cs_id");
		ConfigHolder.detail = item.optString("cs_no");
		ConfigHolder.footer = type;
		ConfigHolder.summary = item.optString("u_name");
		ConfigHolder.yearStart = item.optInt("yal_both_year");
		ConfigHolder.monthStart = item.optInt("yal_both_month");
		ConfigHolder.dayStart = item.optInt("yal_both_day");
		ConfigHolder.hourStart = item.optInt("yal_both_hour");
		ConfigHolder.typeIndex = item.optInt("yal_both_munite");
		ConfigHolder.mode = item.optInt("sex");
		if (type.equals(CsTypeLabels.basicType)) {
			Intent intent = new Intent(f, AnalysizeShowForm.class);
			intent.putExtra("bsample", false);
			f.startActivity(intent);
		}
		if (type.equals(CsTypeLabels.twoYearType)) AppUtil.startActivity(f, ShowTwoYear.class);
		if (type.equals(CsTypeLabels.oneLuckType)) AppUtil.startActivity(f, ShowOneLuck.class);
		if (type.equals(CsTypeLabels.recentMarriageType)) AppUtil.startActivity(f, ShowRecentMarriage.class);
	}

	public static void onDialogConfirmed(CsListShowForm f) {
		String params = f.helper.csIdParams(f.items.get(f.selectedIndex).optInt("cs_id"));
		if (params != null) {
			f.startPairResolve(f.deleteId, f.helper.deleteSingleCsUrl(), params, "正在删除...");
		}
	}

	@Override
	public void onPairFound(int id) {
		try {
			int code = new JSONObject(getResult()).getInt("r_code");
			if (code == 0) {
				Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
				loadInBackground();
			} else if (!UserSession.handleErrorCode(code, this)) {
				Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPairNotFound(int id) {
		Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onKeyFound(int id) {
	}

	@Override
	public void onKeyNotFound(int id) {
	}
}
