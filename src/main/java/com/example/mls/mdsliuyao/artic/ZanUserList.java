/*
 * Lists the users who liked one article, given by the a_id Intent extra, and opens a user's
 * profile when a row is tapped. initViews needs a non-negative a_id before it sets the request
 * parameters and URL; without one it only shows a toast. parseItems maps each r_page row into an
 * ArticRecordData. It stores the user id in name, the user name in tag and the u_pnumber value in
 * remark. createItemView shows the name, the remark and the z_time value.
 */
package com.example.mls.mdsliuyao.artic;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.PagedListActivity;
import app.analysis.net.UserSession;
import app.artic.popup.ArticRecordData;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.us.UserView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章点赞的用户列表
 */

public class ZanUserList extends PagedListActivity {
    /**
     * Article id from the a_id extra; becomes -1 when the extra is missing, and is sent as a_id in
     * the request.
     */
    public int zanArticId=0;

    @Override
    public View createItemView(Object object, int position) {
        final LayoutInflater inflater = getLayoutInflater();
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.zan_user_item, null);
        TextView nameTv = (TextView) view.findViewById(R.id.zan_user_item_name_tv);
        TextView timeTv = (TextView)view.findViewById(R.id.zan_user_item_time_tv);
        ArticRecordData item = (ArticRecordData) object;
        String name = item.tag;
        // Names over 16 characters are shortened with AppUtil.appendSubstring, using bounds 0 and
        // 15, before the label is built.
        int lengthLimit = 16;
        if (name.length()>lengthLimit) {
            StringBuilder sb = new StringBuilder();
            name = AppUtil.appendSubstring(name, 0, lengthLimit-1, sb, "");
        }
        // The label is the name, then " (", then remark joined on by AppUtil.appendPair.
        String label = AppUtil.appendPair(AppUtil.concatBuilder(name, " ("), item.remark, "");
        StringBuilder sb;
        String suffix;
        if (item.level == 0) {
            sb = AppUtil.newBuilder(label);
            suffix = "";
        }else{
            sb = AppUtil.newBuilder(label);
            suffix = "";
        }
        nameTv.setText(sb.append(suffix).toString());
        // createdTime comes from z_time and is read as epoch milliseconds; minutes are the
        // smallest unit shown.
        Date date = new Date(item.createdTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sb = AppUtil.newBuilder("");
        sb.append(sdf.format(date));
        timeTv.setText(sb.toString());
        return view;
    }

    @Override
    public ArrayList<Object> parseItems(String resp) {
        Log.v("test", "initViewByString:" + resp);
        ArrayList<Object> resultList = new ArrayList<Object>();
        try {
            JSONObject json = new JSONObject(resp);
            int rCode = json.getInt("r_code");
            // A non-zero r_code goes to UserSession.handleErrorCode and the page becomes null; a
            // missing key in any row also gives null through the catch.
            if(rCode!=0){
                UserSession.handleErrorCode(rCode, ZanUserList.this);
                return null;
            }else{
                JSONArray ja = json.getJSONArray("r_page");
                for(int i = 0;i<ja.length();i++){
                    JSONObject row = (JSONObject)ja.get(i);
                    ArticRecordData item = new ArticRecordData();
                    // name holds u_id, which bindItem later passes to UserView, while tag holds
                    // the display name.
                    item.name = row.getString("u_id");
                    item.createdTime = row.getLong("z_time");
                    item.tag = row.getString("u_name");
                    item.remark = row.getString("u_pnumber");
                    item.level = row.getInt("u_level");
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
    public void bindItem(Object object, int position) {
        ArticRecordData item = (ArticRecordData)object;
        String userName = item.name;
        // Rows without a user id do nothing when tapped; a null or empty id starts no activity.
        if(userName!=null&&userName.length()>=1){
            Intent intent = new Intent(this, UserView.class);
            intent.putExtra("u_id", item.name);
            startActivity(intent);
        }
    }

    @Override
    public void initViews(){
        setTitle("");
        Intent intent = getIntent();
        if(intent!=null){
            this.zanArticId = intent.getIntExtra("a_id", -1);
            // With a negative id neither the parameters nor the URL are set, so this screen has no
            // request target.
            if(zanArticId<0){
                String errMsg="";
                Toast.makeText(ZanUserList.this,errMsg, Toast.LENGTH_SHORT).show();
            }else{
                disableNetwork();
                // For example, a_id 7 gives the parameter string a_id=7.
                String params = "a_id="+zanArticId;
                setExtraParams(params);
                String url = dataHelper.queryArticleZanLyUrl();
                setRequestUrl(url);
            }
        }else{
            Toast.makeText(ZanUserList.this,"", Toast.LENGTH_SHORT).show();
        }
    }
}
