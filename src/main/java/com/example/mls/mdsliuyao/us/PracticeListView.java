/*
 * Shows the practice post list screen on top of ListBaseActivity by overriding its hooks:
 * initViews sets the title, turns caching off and picks the list URL; parseList turns the server
 * JSON into PracticeItem objects; createItemView draws each row; bindItem opens a tapped post.
 * loadData shows a bottom popup menu whose listener reaches the history, question history and
 * input screens through the static call* bridges. Each of those screens opens only after a login
 * check, and the input screen also needs write permission.
 */
package com.example.mls.mdsliuyao.us;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analysis.net.ListBaseActivity;
import app.analysis.net.MemberManager;
import app.analysis.net.UserSession;
import app.ui.listeners.BottomPopupMenu;
import app.ui.listeners.PracticeItem;
import app.ui.listeners.PracticeListViewClickListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/////////////////////////////////////////////////////////////////////////////////////////////////////////
//文章列表
/////////////////////////////////////////////////////////////////////////////////////////////////////////
public class PracticeListView extends ListBaseActivity {

    /**
     * Replaced by a new menu each time loadData runs.
     */
    public BottomPopupMenu popupWindow;
    /**
     * A single listener, built with this activity, is handed to every popup that loadData creates.
     */
    public View.OnClickListener clickListener = new PracticeListViewClickListener(this);

    /////////////////////////////////////////////////////////////////////////////////////////////
    //弹出选择框
    @Override
    public void loadData() {
        popupWindow = new BottomPopupMenu(this, clickListener);
        // The first child of the content frame serves only as the anchor view that showAtLocation
        // needs; the menu sits bottom-centred with zero offsets.
        View rootView = ((ViewGroup) popupWindow.activity.findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.popup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //供菜单监听器调用
    public static void callOpenHistory(PracticeListView view) {
        // The static bridges give code outside the activity a way to call the instance methods.
        view.openHistory();
    }

    public static void callOpenCtHistory(PracticeListView view) {
        view.openCtHistory();
    }

    public static void callOpenInput(PracticeListView view) {
        view.openInput();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //打开历史记录
    public final void openHistory() {
        //验证登录
        if(UserSession.requireLogin(this) == false)
            return;
        //打开历史记录界面
        AppUtil.startActivity(this,PracticeHistory.class);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //打开提问历史记录
    public final void openCtHistory() {
        //验证登录
        if(UserSession.requireLogin(this) == false)
            return;
        //打开历史记录界面
        AppUtil.startActivity(this, PracticeCtHistory.class);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //打开编辑界面
    public final void openInput() {
        //验证登录
        if(UserSession.requireLogin(this) == false)
            return;
        //验证是否被禁权
        if(MemberManager.checkAuthWrite(this) == false)
            return;
        //打开发表界面
        AppUtil.startActivity(this,PracticeInput.class);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //创建ITEM视图
    @Override
    public View createItemView(Object item, int position) {
        //取系统的布局实例化对象
        LinearLayout itemView = (LinearLayout) this.getLayoutInflater().inflate(
                R.layout.practice_list_item, null);
        TextView titleTv = (TextView) itemView.findViewById(R.id.practice_list_item_title_tv);
        TextView bzTv = (TextView) itemView.findViewById(R.id.practice_list_item_bz_tv);
        TextView timeTv = (TextView) itemView.findViewById(R.id.practice_list_item_time_tv);
        TextView plTv = (TextView) itemView.findViewById(R.id.practice_list_item_pl_tv);
        TextView stateTv=(TextView) itemView.findViewById(R.id.practice_list_item_state_tv);
        PracticeItem ca = (PracticeItem) item;
        String title = ca.title;
        //适量的文章标题
        if (title.length() > 10){
            // A title longer than 10 characters goes through appendSubstring with the range 0 to
            // 10, so a 15-character title is shortened for the row.
            title=AppUtil.appendSubstring(title,0,10,new StringBuilder(),"");
        }
        // Flag 1 and flag 2 each set a state label; any other flag leaves the layout's default
        // text. Each row is freshly inflated, so the grey colour for ended posts never needs
        // resetting.
        if(ca.flag==1){
            stateTv.setText("进行中");
        }
        if(ca.flag==2){
            stateTv.setText("已结束");
            stateTv.setTextColor(Color.rgb(128,128,128));
        }
        // The count is turned into a String because setText(int) would read it as a resource id.
        plTv.setText(AppUtil.newBuilder("").append(ca.commentCount).toString());
        titleTv.setText(title);
        bzTv.setText(ca.remark);
        // endTime is taken as epoch milliseconds, and the row shows the end time rather than the
        // insert time.
        Date date = new Date(ca.endTime);
        // A new formatter is built for each row and uses the device's default time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = AppUtil.newBuilder("").append(f.format(date)).toString();
        timeTv.setText(timeStr);
        //返回视图
        return itemView;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //解析列表数据
    @Override
    public ArrayList<Object> parseList(String jsString) {
        Log.v("test", "initViewByString:" + jsString);
        ArrayList<Object> items = new ArrayList<Object>();
        try {
            JSONObject json = new JSONObject(jsString);
            // A non-zero r_code goes to handleErrorCode and returns null. A missing required key
            // throws inside getInt, getString or getLong and also returns null; only pl_count is
            // optional, and optInt gives 0 when it is absent.
            int rCode = json.getInt("r_code");
            if (rCode != 0) {
                UserSession.handleErrorCode(rCode,this);
                return null;
            }
            JSONArray jsPractice = json.getJSONArray("r_page");
            int nLen = jsPractice.length();
            for (int i = 0; i < nLen; i++) {
                JSONObject objItem = (JSONObject) jsPractice.get(i);
                PracticeItem ca = new PracticeItem();
                ca.id = objItem.getInt("p_id");
                // label stores the poster's u_id, which bindItem later passes on as the "u_id"
                // extra.
                ca.label = objItem.getString("u_id");
                ca.title = objItem.getString("p_title");
                ca.remark = objItem.getString("ly_str");
                ca.insertTime=objItem.getLong("p_i_time");
                ca.endTime=objItem.getLong("p_e_time");
                ca.flag=objItem.getInt("p_flag");
                ca.commentCount=objItem.optInt("pl_count");
                items.add(ca);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return items;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //点击ITEM状态栏
    @Override
    public void bindItem(Object item, int position) {
        PracticeItem practice = (PracticeItem) item;
        int prcId = practice.id;
        // PracticeShow receives the post id as "p_id" and the poster id as "u_id".
        Intent intent = new Intent(this, PracticeShow.class);
        intent.putExtra("p_id", prcId);
        intent.putExtra("u_id", practice.label);
        startActivity(intent);
    }

    /**
     * Caching is off, so every visit loads the list from queryPracticeALyUrl.
     */
    @Override
    public void initViews() {
        //设置标题
        this.setTitleText("六爻练习");
        //不用缓存
        this.disableCache();
        //设置URL
        this.setUrl(dataHelper.queryPracticeALyUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class, which builds the list.
        super.onCreate(savedInstanceState);
    }


}
