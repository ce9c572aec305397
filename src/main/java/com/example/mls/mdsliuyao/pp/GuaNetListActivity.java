package com.example.mls.mdsliuyao.pp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AppState;
import app.analysis.net.CollectionListActivity;
import app.analysis.net.UserSession;
import app.belvabex.GuaNetListStartDateClickListener;
import app.belvabex.GuaNetListQueryClickListener;
import app.belvabex.GuaNetListLocalClickListener;
import app.belvabex.GuaNetListClearClickListener;
import app.belvabex.GuaNetListEndDateClickListener;
import app.belvabex.GuaNetEndDateSetListener;
import app.belvabex.GuaNetDeleteListener;
import app.belvabex.GuaNetItemLongClickListener;
import app.belvabex.GuaNetDateSetListener;
import app.belvabex.GuaNetDeleteConfirmListener;
import app.belvabex.GuaRecord;
import app.belvabex.LiuYaoState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络收藏列表: the cases kept on the server, paged; a save-time range filter; open, delete.
 */
public class GuaNetListActivity extends CollectionListActivity {

    // 起始日期
    public int startYear, startMonth, startDay;
    public TextView dateText;
    // 结束日期
    public int endYear, endMonth, endDay;
    public TextView dateView;
    public int selectedItem = -1;

    @Override
    public void initViews() {
        setRequestUrl(dataHelper.queryCollectionAUrl());
        setExtraParams(filterParams());
        dateText = (TextView) findViewById(R.id.userlist_start_date_tv);
        dateView = (TextView) findViewById(R.id.userlist_end_date_tv);
        dateText.setOnClickListener(new GuaNetListStartDateClickListener(this));
        dateView.setOnClickListener(new GuaNetListEndDateClickListener(this));
        findViewById(R.id.userlist_local_tv).setOnClickListener(new GuaNetListLocalClickListener(this));
        findViewById(R.id.userlist_clear_tv).setOnClickListener(new GuaNetListClearClickListener(this));
        findViewById(R.id.userlist_query_tv).setOnClickListener(new GuaNetListQueryClickListener(this));
        listView.setOnItemLongClickListener(new GuaNetItemLongClickListener(this));
        if (!UserSession.isLoggedIn(this)) {
            UserSession.requireLogin(this);
        }
    }

    public final String filterParams() {
        String params = "app_flag=ly";
        if (startYear != 0) {
            params = params + "&s_time=" + dayTime(startYear, startMonth, startDay, 0);
        }
        if (endYear != 0) {
            params = params + "&e_time=" + dayTime(endYear, endMonth, endDay, 1);
        }
        return params;
    }

    public static long dayTime(int y, int m, int d, int plusDays) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d + plusDays);
        return c.getTimeInMillis();
    }

    @Override
    public ArrayList<Object> parseItems(String responseJson) {
        try {
            JSONObject jo = new JSONObject(responseJson);
            int r_code = jo.getInt("r_code");
            if (r_code != 0) {
                UserSession.handleErrorCode(r_code, this);
                return null;
            }
            ArrayList<Object> items = new ArrayList<Object>();
            JSONArray page = jo.getJSONArray("r_page");
            for (int i = 0; i < page.length(); i++) {
                items.add(page.getJSONObject(i));
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public View createItemView(Object item, int position) {
        JSONObject row = (JSONObject) item;
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.gua_list_item, null);
        ((TextView) view.findViewById(R.id.gua_list_item_name_tv)).setText(row.optString("c_name"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(row.optLong("c_time"));
        ((TextView) view.findViewById(R.id.gua_list_item_time_tv)).setText(c.get(Calendar.YEAR) + "年"
                + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日");
        return view;
    }

    @Override
    public void bindItem(Object item, int position) {
        JSONObject row = (JSONObject) item;
        if (!LiuYaoState.fromJson(row.optString("c_content"))) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        GuaRecord record = new GuaRecord();
        record.fromJson(row.optString("c_content"));
        LiuYaoState.categoryName = record.note;
        selectedItem = position;
        LiuYaoState.networkRecordId = row.optLong("c_id");
        LiuYaoState.isNewRecord = false;
        LiuYaoState.isEditing = true;
        LiuYaoState.hasSaved = true;
        AppUtil.startActivity(this, ShowLiuYaoForm.class);
    }

    // 删除请求的结果
    @Override
    public void loadCollections() {
        setModeList();
        try {
            int r_code = new JSONObject(getResult()).getInt("r_code");
            if (r_code != 0) {
                if (!UserSession.handleErrorCode(r_code, this)) {
                    Toast.makeText(this, "网络删除失败", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "网络删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        removeItem(selectedItem);
        notifyDataChanged();
        Toast.makeText(this, "网络删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadSecondaryData() {
        setModeList();
        Toast.makeText(this, "网络故障", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.refreshCode == 8) {
            removeItem(selectedItem);
            notifyDataChanged();
        } else if (AppState.refreshCode == 9) {
            reloadList();
        }
        AppState.refreshCode = 0;
    }

    public void reloadList() {
        setExtraParams(filterParams());
        resetToStart();
    }

    public void clearList() {
        startYear = startMonth = startDay = 0;
        endYear = endMonth = endDay = 0;
        dateText.setText("起始日期");
        dateView.setText("结束日期");
        reloadList();
    }

    public static void openGuaList(GuaNetListActivity a) {
        a.finish();
    }

    public static void pickStartDate(GuaNetListActivity a) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(a, new GuaNetDateSetListener(a), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void pickEndDate(GuaNetListActivity a) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(a, new GuaNetEndDateSetListener(a), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void showItemMenu(GuaNetListActivity a, int position) {
        if (position >= sharedItems.size()) return;
        a.selectedItem = position;
        new AlertDialog.Builder(a).setItems(new String[]{"删除"}, new GuaNetDeleteConfirmListener(a, position)).show();
    }

    public static void deleteRecord(GuaNetListActivity a, int index) {
        a.selectedItem = index;
        new AlertDialog.Builder(a).setMessage("确定删除该网络收藏?")
                .setPositiveButton("确定", new GuaNetDeleteListener(a))
                .setNegativeButton("取消", null).show();
    }

    public static void deleteItem(GuaNetListActivity a, int index) {
        JSONObject row = (JSONObject) a.getItem(index);
        if (row == null) return;
        a.setModeOne();
        a.fetchWithDialog(a.dataHelper.deleteCollectionUrl(), a.dataHelper.lyCollectionIdParams(row.optLong("c_id")), "正在删除...");
    }
}
