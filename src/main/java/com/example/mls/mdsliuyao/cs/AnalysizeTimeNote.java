/*
 * Shows a notice screen for a fortune calculation. It fills three fixed notice texts and a remark
 * that describes the chosen chart, built from AppSharedState and ConfigHolder. It passes this
 * activity to listener objects for the back, forecast and cg buttons. The free-forecast path sets
 * ConfigHolder.title to "free" before switching to AnalysizeShowForm. The cg path opens CgShowView
 * at once when the member state is unknown, and otherwise only after a login check and
 * checkAuthWrite both pass.
 */
package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtil;
import app.analysis.ui.TimeNoteFinishClick;
import app.analysis.ui.TimeNoteForecastClick;
import app.analysis.ui.TimeNoteCgClick;
import app.analysis.ui.ConfigHolder;
import app.ui.listeners.AppSharedState;
import app.analysis.net.MemberManager;
import app.analysis.net.UserSession;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.cg.CgShowView;

public class AnalysizeTimeNote extends Activity {

    /**
     * Assigned in onCreate, so they stay null until the layout is set.
     */
    public TextView textView1, textView2, textView3, remark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the lookups below find nothing.
        setContentView(R.layout.activity_analysize_time_note);

        //返回
        ((ImageView) findViewById(R.id.analysize_time_note_title_back_iv)).setOnClickListener(new TimeNoteFinishClick(AnalysizeTimeNote.this));

        LinearLayout rl = findViewById(R.id.activity_analysize_time_note_ll);

        textView1 = findViewById(R.id.analysize_time_note1_tv);
        textView2 = findViewById(R.id.analysize_time_note2_tv);
        textView3 = findViewById(R.id.analysize_time_note3_tv);
        remark = findViewById(R.id.analysize_time_bz_info_tv);

        TextView analysize_select_time_fx_btn = findViewById(R.id.analysize_select_time_fx_btn);
        analysize_select_time_fx_btn.setOnClickListener(new TimeNoteForecastClick(AnalysizeTimeNote.this));
        TextView analysize_select_time_cg_tv = findViewById(R.id.analysize_select_time_cg_tv);
        analysize_select_time_cg_tv.setOnClickListener(new TimeNoteCgClick(AnalysizeTimeNote.this));


        textView1.setText("1.每个用户免费测算一例（基本情况和过去一年的吉凶）(最多测算10例)，" +
                "以验证系统对命局的识别情况，建议用户测算自己或非常熟悉的人，便于验证和娱乐");

        textView2.setText("2.由于记录误差和太阳时转换等因素，导致出生时辰容易有偏差，建议用户可根据测算情况多尝试几个相近时辰。");
        AppUtil.setConcatenatedText("测算功能纯属娱乐，如有符合，纯属巧合，切勿当真！命运掌握在自己的手中，努力最重要，切勿迷信！", "\n\n测算功能属于付费功能，对于一般的娱乐需求，建议使用下面的免费称骨测算功能，以作参考", textView3);


        // A scopeFlag of 0 maps to 女 (female), and any other value maps to 男 (male).
        String sex = AppSharedState.scopeFlag == 0 ? "女" : "男";


        // The first remark line is the summary. The second holds the year, month, day and hour
        // pillars, then " ," and the sex. For example, summary S, pillars A B C D and scopeFlag 1
        // give "S\nA B C D ,男".
        String info = new StringBuilder()
                .append(ConfigHolder.summary)
                .append("\n")
                .append(AppSharedState.yearGanZhi).append(" ")
                .append(AppSharedState.monthGanZhi).append(" ")
                .append(AppSharedState.dayGanZhi).append(" ")
                .append(AppSharedState.hourGanZhi).append(" ,")
                .append(sex)
                .toString();

        // This line break puts the dates below on their own line.
        info += "\n";

        int year = ConfigHolder.yearStart;
        int month = ConfigHolder.monthStart;
        int day = ConfigHolder.dayStart;
        int hour = ConfigHolder.hourStart;

        int minute = ConfigHolder.typeIndex;
        int lunarYear = ConfigHolder.genderIndex;
        int lunarMonth = ConfigHolder.firstLine;
        int lunarDay = ConfigHolder.secondLine;

        String solarInfo;
        StringBuilder sb1 = new StringBuilder();
        sb1.append("阳历：");
        // For example, 1990, 5, 3, 14 and 30 give "阳历：1990年5月3日14时30分".
        sb1.append(year).append("年").append(month).append("月").append(day).append("日").append(hour).append("时").append(minute).append("分");

        solarInfo = sb1.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("(农历");
        // The lunar date is wrapped in parentheses, for example "(农历1990年4月9日)".
        sb2.append(lunarYear).append("年").append(lunarMonth).append("月").append(lunarDay).append(")");
        String luarInfo = sb2.toString();
        info = AppUtil.concat(info, solarInfo, luarInfo);

        remark.setText(info);

        // This check runs after the view is filled, so a user who is not logged in sees the screen
        // close right after it is built.
        if (!UserSession.isLoggedIn(this)){
            finish();
        }

    }

    /**
     * 免费测算
     */
    public static void onForecastClicked(AnalysizeTimeNote activity) {
        activity.openFreeShowForm();
    }

    public static void onCgClicked(AnalysizeTimeNote activity) {
        activity.openCgShowIfAuthorized();
    }

    public static void finishNote(AnalysizeTimeNote activity) {
        activity.finish();
    }

    public final void openFreeShowForm() {
        // The flag is set before the start call so it is already in place when the next screen
        // opens.
        ConfigHolder.title = "free";
        AppUtil.startActivityAndFinish(this, AnalysizeShowForm.class);
    }

    public final void openCgShowIfAuthorized() {
        // When the state is unknown, both checks are skipped and CgShowView opens directly.
        if (!MemberManager.isStateUnknown()) {
            if (!UserSession.isLoggedIn(this)) {
                // A user who is not logged in gets no screen and no message.
                return;
            }
            if (!checkAuthWrite()) return;
        }
        AppUtil.startActivity(this, CgShowView.class);
    }

    // Only member states 1, -1 and 3 may continue; otherwise the load count is read
    protected boolean checkAuthWrite() {
        // The state is loaded first so the comparison below reads a current value.
        MemberManager.loadMemberState(this);
        Log.v("test", "checkAuthWrite " + MemberManager.memberState);
        if (MemberManager.memberState == 1 || MemberManager.memberState == -1 || MemberManager.memberState == 3) {

        } else {
            // For any other state, the load count is read and false is returned, which keeps
            // CgShowView from opening.
            MemberManager.loadLoadCount(this);
            return false;
        }
        return true;
    }

}
