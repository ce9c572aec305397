/*
 * Shows a paged list of the current user's articles, or a second query chosen when AppState.state
 * is 12, and keeps the rows in step with edits made on other screens. initViews picks the cache
 * key and request URL and sends u_id from UserSession in both modes. parseItems turns each JSON
 * reply page into ArticListItem rows, createItemView draws them, and bindItem opens ArticShow for
 * a tapped row. AppState is shared between screens: onResume applies an edit (state 9) or a
 * removal that AppState flags, then resets state to 0.
 */
package com.example.mls.mdsliuyao.artic;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analysis.net.AppState;
import app.analysis.net.PagedListActivity;
import app.analysis.net.UserSession;
import app.analysis.core.base.artic.ArticListItem;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的文章列表
 */

public class MyArticListView extends PagedListActivity {

    @Override
    public void initViews(){
        String title="";
        // Each mode gets its own cache key as well as its own URL.
        boolean flag = AppState.state==12; //应该进入评论列表 my-pl-artic
        if(flag){
            setCacheKey("myplartic");
            String url= dataHelper.queryArticleByPlLyUrl();
            setRequestUrl(url);
            title="";
        }else{
            setCacheKey("myartic");
            String url = dataHelper.selfArticlesLyUrl();
            setRequestUrl(url);
            title="";
        }
        setTitle(title);
        disableNetwork();
        // u_id is added in both modes; for example, userId 42 gives u_id=42.
        String params = "u_id="+UserSession.userId;
        setExtraParams(params);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.state=0; //恢复默认状态
    }
    @Override
    public void onResume() {
        super.onResume();
        // State 9 is written by EditArtic after a successful save; the row at AppState.index gets
        // the new title and the current time, so the time it shows jumps to now.
        if(AppState.state==9){//修改
            //更新修改项目
            ArticListItem item = (ArticListItem) getItem(AppState.index);
            item.title = AppState.title;
            item.updateTime = System.currentTimeMillis();
            notifyDataChanged();
        }
        // Removal is checked on its own, after any edit update, and uses the same AppState.index.
        if(AppState.shouldRemoveItem()){
            removeItem(AppState.index);
            notifyDataChanged();
        }
        // Clearing the state here stops the same change from being applied again on the next
        // resume.
        AppState.state=0;
    }

    @Override
    public View createItemView(Object object, int position) {
        final LayoutInflater inflater = getLayoutInflater();
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.artic_list_item, null);
        TextView titleTv = (TextView) view.findViewById(R.id.artic_list_item_title_tv);
        TextView timeTv = (TextView)view.findViewById(R.id.artic_list_item_time_tv);
        TextView artUserTv = (TextView)view.findViewById(R.id.artic_list_item_uname_tv);
        TextView plTv = (TextView)view.findViewById(R.id.artic_list_item_pl_tv);
        TextView zanTv = (TextView)view.findViewById(R.id.artic_list_item_zan_tv);
        TextView bzTv = (TextView)view.findViewById(R.id.artic_list_item_bz_tv);
        ArticListItem item = (ArticListItem) object;
        String title = item.title;
        String authorStr = item.uname;
        // Titles longer than 20 characters and names longer than 6 are cut with
        // AppUtil.appendSubstring; for example, a 25-character title is passed with bounds 0 and
        // 19.
        int maxTitleSize = 20;
        if(title.length()>maxTitleSize){
            StringBuilder sb = new StringBuilder();
            title = AppUtil.appendSubstring(title, 0, maxTitleSize-1,sb,"");
        }
        int maxUnameSize = 6;
        if(authorStr.length()>maxUnameSize){
            StringBuilder sb = new StringBuilder();
            authorStr = AppUtil.appendSubstring(authorStr, 0, maxUnameSize-1,sb,"");
        }
        titleTv.setText(title);
        artUserTv.setText(authorStr);
        //设置时间
        Date date = new Date(item.updateTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = AppUtil.newBuilder("");
        sb.append(sdf.format(date));
        timeTv.setText(sb.toString());
        //评论数、点赞数、ly_str
        plTv.setText("" + item.plCount);
        zanTv.setText("" + item.zanCount);
        bzTv.setText(item.lyStr);
        return view;
    }

    @Override
    public ArrayList<Object> parseItems(String resp) {
        Log.v("test", "initViewByString:" + resp);
        ArrayList<Object> resultList = new ArrayList<Object>();
        // Returns null, not an empty list, on a non-zero r_code or any parse failure; an empty
        // r_page gives an empty list.
        try {
            JSONObject json = new JSONObject(resp);
            int rCode = json.getInt("r_code");
            if(rCode!=0){
                UserSession.handleErrorCode(rCode, MyArticListView.this);
                return null;
            }else{
                // Each row must have all six keys; one missing key throws, drops the whole page
                // and returns null.
                JSONArray ja = json.getJSONArray("r_page");
                for(int i = 0;i<ja.length();i++){
                    JSONObject row = (JSONObject)ja.get(i);
                    ArticListItem item = new ArticListItem();
                    item.artId = row.getInt("a_id");
                    item.title = row.getString("a_title");
                    item.updateTime = row.getLong("a_utime");
                    item.zanCount = row.getInt("a_zan");
                    item.plCount = row.getInt("a_pl");
                    item.lyStr = row.getString("ly_str");
                    resultList.add(item);
                }
                return resultList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void bindItem(Object object, int position){
        //进入文章展示页
        ArticListItem item = (ArticListItem) object;
        int artId = item.artId;
        long updateTime = item.updateTime;
        Intent intent = new Intent(this, ArticShow.class);
        // The list position goes along as a_index, the same key EditArtic reads into its artIndex.
        intent.putExtra("a_index", position);
        intent.putExtra("a_id", artId);
        intent.putExtra("a_utime", updateTime);
        intent.putExtra("a_zan", item.zanCount);
        intent.putExtra("a_pl", item.plCount);
        startActivity(intent);
    }
}
