package com.example.mls.mdsliuyao.cs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.ui.ConfigHolder;
import app.analysis.ui.RecentMarriageClick;
import app.analysis.ui.RecentMarriageMostYearClick;
import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

public class ShowRecentMarriage extends LookupActivity {
    public TextView  infoText;
    public LinearLayout resultLayout;
    public TextView mostYearText;
    public TextView marriageText1;
    public TextView nameText1;
    public TextView marriageText2;
    public TextView nameText2;
    public TextView marriageText3;
    public TextView nameText3;
    public TextView marriageText4;
    public TextView nameText4;
    public TextView marriageText5;
    public TextView nameText5;
    public TextView currentMarriageText;
    public String marriage1 = "";
    public String marriage2 = "";
    public String marriage3 = "";
    public String marriage4 = "";
    public String marriage5 = "";
    public String name1 = "";
    public String name2 = "";
    public String name3 = "";
    public String name4 = "";
    public String name5 = "";
    public String bzInfo = "";
    public String mostMarriage = "";
    public int currentMarriageLevel = 0;
    public int liuYear = 0;
    public int requestCode = 4;

    @Override
    public void onPairFound(int code) {
        if (code == this.requestCode) {
            boolean parsed = this.parseResponse(this.getResult());
            if (parsed) {
                this.showData();
            } else {
                this.finish();
            }
        }

    }

    @Override
    public void onPairNotFound(int code) {
        if (code == this.requestCode) {
            Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            this.finish();
        }

    }

    @Override
    public void onKeyFound(int code) {
        if (code == this.requestCode) {
            boolean parsed = this.parseResponse(this.getResult());
            if (parsed) {
                this.showData();
            } else {
                this.finish();
            }
        }

    }

    @Override
    public void onKeyNotFound(int code) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_show_recent_marriage);
        ImageView backButton = (ImageView)this.findViewById(R.id.analysize_recent_marriage_title_back_iv);
        backButton.setOnClickListener(new RecentMarriageClick(this));
        TextView noteText = (TextView)this.findViewById(R.id.analysize_recent_marriage_mostyear_note);
        noteText.setOnClickListener(new RecentMarriageMostYearClick(this));
        this.infoText = (TextView)this.findViewById(R.id.analysize_recent_marriage_bz_info);
        this.mostYearText = (TextView)this.findViewById(R.id.analysize_recent_marriage_mostyear);
        this.currentMarriageText = (TextView)this.findViewById(R.id.current_marriage_tv);
        LinearLayout layout1 = (LinearLayout)this.findViewById(R.id.analysize_recent_marriage_m1_ll);
        LinearLayout layout2 = (LinearLayout)this.findViewById(R.id.analysize_recent_marriage_m2_ll);
        LinearLayout layout3 = (LinearLayout)this.findViewById(R.id.analysize_recent_marriage_m3_ll);
        LinearLayout layout4 = (LinearLayout)this.findViewById(R.id.analysize_recent_marriage_m4_ll);
        LinearLayout layout5 = (LinearLayout)this.findViewById(R.id.analysize_recent_marriage_m5_ll);
        this.marriageText1 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m1);
        this.marriageText2 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m2);
        this.marriageText3 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m3);
        this.marriageText4 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m4);
        this.marriageText5 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m5);
        this.nameText1 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m1_ly);
        this.nameText2 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m2_ly);
        this.nameText3 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m3_ly);
        this.nameText4 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m4_ly);
        this.nameText5 = (TextView)this.findViewById(R.id.analysize_recent_marriage_m5_ly);
        this.resultLayout = (LinearLayout)this.findViewById(R.id.cs_show_recent_marriage_ll);
        this.resultLayout.setVisibility(4);
        String styleText;
        String detailText;
        if (ConfigHolder.title.equals("old") && ConfigHolder.count != 0) {
            styleText = this.helper.querySingleCsResUrl();
            detailText = this.helper.csIdParams(ConfigHolder.count);
            if (detailText != null) {
                this.startPairResolve(this.requestCode, styleText, detailText, "正在计算...");
            }
        }

        if (ConfigHolder.title.equals("gm")) {
            styleText = this.helper.recentMarriageUrl();
            detailText = this.helper.csNoLookup(UserSession.userId, ConfigHolder.detail);
            this.startPairResolve(this.requestCode, styleText, detailText, "正在计算...");
        }

        if (ConfigHolder.title.equals("sample")) {
            styleText = this.helper.csFileUrl(3);
            this.startKeyQuery(this.requestCode, styleText, "正在加载...");
            AppUtil.logAppend(new StringBuilder().append("show_style_sample"), styleText, "test");
        }

    }

    public final boolean parseResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int resultCode = json.getInt("r_code");
            if (resultCode != 0) {
                if (UserSession.handleErrorCode(resultCode, this)) {
                }

                return false;
            } else {
                this.bzInfo = json.getString("bz_info");
                this.liuYear = json.getInt("liu_year");
                this.currentMarriageLevel = json.getInt("current_m");
                this.mostMarriage = json.getString("marriage_most");
                this.name1 = json.getString("ly_name1");
                this.name2 = json.getString("ly_name2");
                this.name3 = json.getString("ly_name3");
                this.name4 = json.getString("ly_name4");
                this.name5 = json.getString("ly_name5");
                this.marriage1 = json.getString("ly_marriage1");
                this.marriage2 = json.getString("ly_marriage2");
                this.marriage3 = json.getString("ly_marriage3");
                this.marriage4 = json.getString("ly_marriage4");
                this.marriage5 = json.getString("ly_marriage5");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void showData() {
        this.resultLayout.setVisibility(0);
        StringBuilder builder = new StringBuilder();
        String previousInfo = this.bzInfo;
        this.bzInfo = builder.append(previousInfo).append("，农历").append(this.liuYear).append("年-").append(this.liuYear + 5).append("年的感情运势。").toString();
        this.infoText.setText(this.bzInfo);
        if (this.mostMarriage.length() < 1) {
            this.mostMarriage = "没有分析到感情高发年份";
        }

        this.mostYearText.setText(this.mostMarriage);
        if (this.currentMarriageLevel > 0) {
            this.currentMarriageText.setText("当前整体感情运势不佳，或钟情的对象难觅，或感情运势不稳定，或感情纠结，付出大于回报。");
        }

        this.nameText1.setText(this.name1);
        if (this.marriage1.length() < 1) {
            this.marriage1 = "未提取到明显的感情相关信息";
        }

        this.marriageText1.setText(this.marriage1);
        this.nameText2.setText(this.name2);
        if (this.marriage2.length() < 1) {
            this.marriage2 = "未提取到明显的感情相关信息";
        }

        this.marriageText2.setText(this.marriage2);
        this.nameText3.setText(this.name3);
        if (this.marriage3.length() < 1) {
            this.marriage3 = "未提取到明显的感情相关信息";
        }

        this.marriageText3.setText(this.marriage3);
        this.nameText4.setText(this.name4);
        if (this.marriage4.length() < 1) {
            this.marriage4 = "未提取到明显的感情相关信息";
        }

        this.marriageText4.setText(this.marriage4);
        this.nameText5.setText(this.name5);
        if (this.marriage5.length() < 1) {
            this.marriage5 = "未提取到明显的感情相关信息";
        }

        this.marriageText5.setText(this.marriage5);
    }

    public final void startMostYearNoteActivity() {
        AppUtil.startActivity(this, ShowMostYearNote.class);
    }

    public static void close(ShowRecentMarriage activity) {
        activity.finish();
    }

    public static void openMostYearNote(ShowRecentMarriage activity) {
        activity.startMostYearNoteActivity();
    }
}
