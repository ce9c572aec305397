package com.example.mls.mdsliuyao.artic;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analysis.core.base.artic.ArticListItem;
import app.analysis.net.AppState;
import app.analysis.net.ListBaseActivity;
import app.analysis.net.MemberManager;
import app.analysis.net.UserSession;
import app.artic.popup.ArticBottomMenuPopup;
import app.artic.popup.ArticListViewClickListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 案例交流：全部文章列表
 */
public class ArticListView extends ListBaseActivity {

    public ArticBottomMenuPopup popupWindow;
    public View.OnClickListener clickListener = new ArticListViewClickListener(this);

    //弹出选择框
    @Override
    public void loadData() {
        popupWindow = new ArticBottomMenuPopup(this, clickListener);
        View rootView = ((ViewGroup) popupWindow.activity.findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //写文章
    public static void openInputArtic(ArticListView view) {
        if (!UserSession.requireLogin(view)) {
            return;
        }
        if (!MemberManager.checkAuthWrite(view)) {
            return;
        }
        AppUtil.startActivity(view, ArticInput.class);
    }

    //我的文章
    public static void openMyArtic(ArticListView view) {
        if (!UserSession.requireLogin(view)) {
            return;
        }
        AppState.state = 0;
        AppUtil.startActivity(view, MyArticListView.class);
    }

    //我评论的文章
    public static void openMyPl(ArticListView view) {
        if (!UserSession.requireLogin(view)) {
            return;
        }
        AppState.state = 12;
        AppUtil.startActivity(view, MyArticListView.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        //点赞或评论过后重新加载列表
        if (AppState.zanRefreshCode == 1 || AppState.commentCount > 0
                || AppState.addedCommentsTotal > 0 || AppState.deletedCommentsTotal > 0) {
            AppState.zanRefreshCode = 0;
            AppState.commentCount = 0;
            AppState.addedCommentsTotal = 0;
            AppState.deletedCommentsTotal = 0;
            pageIndex = firstPage;
            requestPage();
        }
    }

    @Override
    public View createItemView(Object object, int position) {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.artic_list_item, null);
        TextView titleTv = (TextView) view.findViewById(R.id.artic_list_item_title_tv);
        TextView timeTv = (TextView) view.findViewById(R.id.artic_list_item_time_tv);
        TextView artUserTv = (TextView) view.findViewById(R.id.artic_list_item_uname_tv);
        TextView plTv = (TextView) view.findViewById(R.id.artic_list_item_pl_tv);
        TextView zanTv = (TextView) view.findViewById(R.id.artic_list_item_zan_tv);
        TextView bzTv = (TextView) view.findViewById(R.id.artic_list_item_bz_tv);
        ArticListItem item = (ArticListItem) object;
        String title = item.title;
        if (title.length() > 20) {
            title = AppUtil.appendSubstring(title, 0, 19, new StringBuilder(), "");
        }
        String authorStr = item.uname;
        if (authorStr.length() > 6) {
            authorStr = AppUtil.appendSubstring(authorStr, 0, 5, new StringBuilder(), "");
        }
        titleTv.setText(title);
        artUserTv.setText(authorStr);
        timeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.createTime)));
        plTv.setText("" + item.plCount);
        zanTv.setText("" + item.zanCount);
        bzTv.setText(item.lyStr);
        return view;
    }

    @Override
    public ArrayList<Object> parseList(String resp) {
        Log.v("test", "initViewByString:" + resp);
        ArrayList<Object> resultList = new ArrayList<Object>();
        try {
            JSONObject json = new JSONObject(resp);
            int rCode = json.getInt("r_code");
            if (rCode != 0) {
                UserSession.handleErrorCode(rCode, this);
                return null;
            }
            JSONArray ja = json.getJSONArray("r_page");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject row = (JSONObject) ja.get(i);
                ArticListItem item = new ArticListItem();
                item.artId = row.getInt("a_id");
                item.title = row.getString("a_title");
                item.createTime = row.getLong("a_time");
                item.updateTime = row.getLong("a_utime");
                item.zanCount = row.getInt("a_zan");
                item.plCount = row.getInt("a_pl");
                item.lyStr = row.getString("ly_str");
                item.uname = row.getString("u_name");
                item.uId = row.getString("u_id");
                item.pnumber = row.getString("u_pnumber");
                resultList.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return resultList;
    }

    //进入文章展示页
    @Override
    public void bindItem(Object object, int position) {
        ArticListItem item = (ArticListItem) object;
        Intent intent = new Intent(this, ArticShowNoEdit.class);
        intent.putExtra("a_id", item.artId);
        intent.putExtra("a_pl", item.plCount);
        intent.putExtra("a_zan", item.zanCount);
        intent.putExtra("a_utime", item.updateTime);
        intent.putExtra("u_name", item.uname);
        intent.putExtra("u_id", item.uId);
        intent.putExtra("u_pnumber", item.pnumber);
        startActivity(intent);
    }

    @Override
    public void initViews() {
        setTitleText("案例交流");
        disableCache();
        setUrl(dataHelper.queryArticleALyUrl());
    }
}
