/*
 * Shows a server-computed reading in one Android screen. onCreate binds the views, then, depending
 * on the shared ConfigHolder.title, starts one asynchronous request through the LookupActivity
 * base class. The found and not-found callbacks filter on m_requestCode and run parseResponse,
 * which copies the JSON fields into the m_ strings and two LiuYearResult objects; bindResult then
 * fills the text views and hides each section whose text is empty. The result area stays invisible
 * until bindResult runs, and a failed request or parse closes the screen. Static ConfigHolder
 * fields carry input in from earlier screens and out to later ones, so the order in which screens
 * set them matters.
 */
package com.example.mls.mdsliuyao.cs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.ui.AnalysizeShowFormPopupClickListener;
import app.analysis.ui.AnalysizeShowFormDonatorClickListener;
import app.analysis.ui.AnalysizeShowFormFinishClickListener;
import app.analysis.ui.AnalysizeShowFormCeSuanClickListener;
import app.analysis.ui.AnalysizeShowFormSelectTimeClickListener;
import app.analysis.ui.AnalysizeFormClickListener;
import app.analysis.ui.BottomPopupMenu;
import app.analysis.ui.ConfigHolder;
import app.analysis.ui.LiuYearResult;
import app.analysis.net.LookupActivity;
import app.analysis.net.DcParams;
import app.analysis.net.UserSession;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.member.Donator;

import org.json.JSONObject;

public class AnalysizeShowForm extends LookupActivity {
    /**
     * Read from the "bsample" intent extra in onCreate. When true, the continue note, the
     * select-time note and the donator entry are hidden. It does not choose which request is sent;
     * that choice depends only on ConfigHolder.title.
     */
    public boolean isSample = false;

    /**
     * Containers for the first and second yearly blocks; updateLiuYearViews decides which of them
     * stay visible.
     */
    public LinearLayout ly1Layout = null;
    public LinearLayout ly2Layout = null;

    /**
     * View references start as null and are assigned in onCreate, so any method that touches them
     * must run after setContentView and the findViewById calls.
     */
    public TextView continueNoteText = null;
    public TextView continueButton = null;
    public TextView selectTimeNoteText = null;
    public TextView selectTimeText = null;
    public TextView bzInfoText = null;
    public TextView characterText = null;
    public TextView liuqinText = null;
    public TextView healthText = null;
    public TextView marriageText = null;
    public TextView liuYearNameText = null;
    public TextView liuYearName1Text = null;
    public TextView liuYearName2Text = null;
    public TextView ly1SummaryText = null;
    public TextView ly1XiText = null;
    public TextView ly1XiongText = null;
    public TextView ly1LiuqinText = null;
    public TextView ly1HealthText = null;
    public TextView ly1ActionText = null;
    public TextView ly1MarriageText = null;
    public TextView ly2SummaryText = null;
    public TextView ly2XiText = null;
    public TextView ly2XiongText = null;
    public TextView ly2LiuqinText = null;
    public TextView ly2HealthText = null;
    public TextView ly2ActionText = null;
    public TextView ly2MarriageText = null;

    /**
     * Section wrappers: bindResult and updateLiuYearViews set them to GONE when the matching text
     * is empty, so the heading disappears with its text.
     */
    public LinearLayout donatorLayout = null;
    public LinearLayout selectTimeNoteLayout = null;
    public LinearLayout liuYearSepLayout = null;
    public LinearLayout continueNoteLayout = null;
    public LinearLayout liuqinLayout = null;
    public LinearLayout healthLayout = null;
    public LinearLayout marriageLayout = null;
    public LinearLayout ly1XiLayout = null;
    public LinearLayout ly1XiongLayout = null;
    public LinearLayout ly1LiuqinLayout = null;
    public LinearLayout ly1HealthLayout = null;
    public LinearLayout ly1ActionLayout = null;
    public LinearLayout ly1MarriageLayout = null;
    public LinearLayout ly1SummaryLayout = null;
    public LinearLayout ly2XiLayout = null;
    public LinearLayout ly2XiongLayout = null;
    public LinearLayout ly2LiuqinLayout = null;
    public LinearLayout ly2HealthLayout = null;
    public LinearLayout ly2ActionLayout = null;
    public LinearLayout ly2MarriageLayout = null;
    public LinearLayout ly2SummaryLayout = null;

    /**
     * Wraps the whole result area. onCreate makes it INVISIBLE and only bindResult makes it
     * visible again, so a screen whose request fails never shows half-filled text.
     */
    public LinearLayout basicLayout = null;


    /**
     * Static wrappers such as this one let code outside the class reach the instance methods
     * through a passed-in reference.
     */
    public static void finishActivity(AnalysizeShowForm analysizeShowForm) {
        analysizeShowForm.finish();
    }

    /**
     * Sets the shared enabled flag before leaving; onCreate clears it again, so the flag is true
     * only between this call and the next time this screen is created.
     */
    public final void openCeSuanItem() {
        ConfigHolder.enabled = true;
        Intent intent = new Intent(AnalysizeShowForm.this, CeSuanItem.class);
        startActivity(intent);
        // Closes this screen, so going back from the next screen does not return to this result.
        finish();
    }

    public static void openCeSuanEntry(AnalysizeShowForm analysizeShowForm) {
        analysizeShowForm.openCeSuanItem();
    }

    public static void openDonatorEntry(AnalysizeShowForm analysizeShowForm) {
        analysizeShowForm.openDonator();
    }


    /**
     * Unlike the other two navigation methods, this one keeps this screen open, so going back from
     * Donator returns to the same result.
     */
    public final void openDonator() {
        Intent intent = new Intent(AnalysizeShowForm.this, Donator.class);
        startActivity(intent);
    }

    public static void openSelectTimeEntry(AnalysizeShowForm analysizeShowForm) {
        analysizeShowForm.openSelectTime();
    }

    /**
     * Opens the time picker and closes this screen; the picker is expected to set ConfigHolder so
     * a new instance can send a fresh request.
     */
    public final void openSelectTime() {
        Intent intent = new Intent(AnalysizeShowForm.this, AnalysizeSelectTime.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called when a request started with startPairResolve succeeds. Results for other request
     * codes are ignored. A false parse closes the screen because there is no data left to bind.
     */
    @Override
    public void onPairFound(int requestCode) {
        if(requestCode == this.m_requestCode) {
            String json = this.getResult();
            boolean ok = this.parseResponse(json);
            if(ok) {
                this.bindResult();
            }
            else {
                this.finish();
            }
        }
    }

    /**
     * Shows a short network-error toast, then closes the screen, since nothing can be shown
     * without a response.
     */
    @Override
    public void onPairNotFound(int requestCode) {
       if(requestCode == this.m_requestCode) {
           Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
           this.finish();
       }
    }

    /**
     * Follows the same path as onPairFound; it answers the startKeyQuery request sent in sample
     * mode.
     */
    @Override
    public void onKeyFound(int requestCode) {
        if(requestCode == this.m_requestCode) {
            String json = this.getResult();
            boolean ok = this.parseResponse(json);
            if(ok) {
                this.bindResult();
            }
            else {
                this.finish();
            }
        }
    }

    @Override
    public void onKeyNotFound(int requestCode) {
        // Uses the same failure handling as the pair request: a toast, then finish.
        if (requestCode == this.m_requestCode) onPairNotFound(requestCode);
    }

    /**
     * Parsed text fields. They start empty so bindResult can test length instead of null when a
     * key was never filled.
     */
    public String m_bzInfo = "";
    public String m_wholeCharacter = "";
    public String m_wholeLiuqin = "";
    public String m_yinHealth = "";
    public String m_caiHealth = "";
    public String m_wholeHealth = "";
    public String m_wholeMarriage = "";
    public String m_liuYearNameInfo = "";
    /**
     * Number of yearly blocks. 0 hides the yearly area, 1 shows one block, and more than 1 shows
     * two blocks split at a month.
     */
    public int m_liuYearCount = 1;
    /**
     * Month index from the server; updateLiuYearViews shows it plus one and rewrites a value of 0
     * or below to 1.
     */
    public int m_liuYearSwitch = 0;
    /**
     * Two result holders created with the activity. parseResponse overwrites their fields in place
     * and never replaces the objects.
     */
    public LiuYearResult m_ly1Result = new LiuYearResult();
    public LiuYearResult m_ly2Result = new LiuYearResult();
    /**
     * Every request sent from onCreate uses this code, and each callback compares against it
     * before acting.
     */
    public int m_requestCode = 1;

    /**
     * Returns true only when r_code is 0 and every listed key is present with the right type. A
     * missing key or a wrong type throws inside the try and ends in false. Fields assigned before
     * the failing key keep their new values. Each string is trimmed, so a value of only whitespace
     * counts as empty in bindResult.
     */
    public final boolean parseResponse(String json) {
        try {
            JSONObject obj = new JSONObject(json);

            int rcode = obj.getInt("r_code");
            // Non-zero codes never reach the field parsing. The caller also calls finish on a
            // false return.
            if(rcode != 0) {
                // Code 18 is handled here only in free mode: the user goes back to CeSuanItem and
                // this screen closes. In other modes the same code falls through to the shared
                // handler.
                if(rcode == 18 && ConfigHolder.title.equals("free")) {
                    Intent intent = new Intent(this, CeSuanItem.class);
                    this.startActivity(intent);
                    this.finish();
                    return false;
                }
                // When the shared handler reports that it dealt with the code, no extra toast is
                // shown; otherwise a generic data-error toast appears.
                boolean b = UserSession.handleErrorCode(rcode, this);
                if(b) {
                    return false;
                }
                Toast.makeText(this, "数据错误", Toast.LENGTH_LONG).show();

                return false;
            }

            this.m_bzInfo = obj.getString("bz_info").trim();
            this.m_wholeCharacter = obj.getString("whole_character").trim();
            this.m_wholeLiuqin = obj.getString("whole_liuqin").trim();
            this.m_wholeHealth = obj.getString("whole_health").trim();
            this.m_wholeMarriage = obj.getString("whole_marrage").trim();
            this.m_yinHealth = obj.getString("yin_health").trim();
            this.m_caiHealth = obj.getString("cai_health").trim();
            // These two values go into shared static state instead of this activity, so later
            // screens can read them after this one closes.
            ConfigHolder.level = obj.getInt("cs_luck_startyear");
            ConfigHolder.label = obj.getString("cs_luck_name").trim();
            this.m_liuYearNameInfo = obj.getString("liuyear_name_info").trim();
            this.m_liuYearCount = obj.getInt("liuyear_count");
            this.m_liuYearSwitch = obj.getInt("liuyear_switch");
            obj.getInt("ly1_xj");
            this.m_ly1Result.summary = obj.getString("ly1_summary").trim();
            this.m_ly1Result.xi = obj.getString("ly1_xi").trim();
            this.m_ly1Result.xiong = obj.getString("ly1_xiong").trim();
            this.m_ly1Result.health = obj.getString("ly1_health").trim();
            this.m_ly1Result.liuqin = obj.getString("ly1_liuqin").trim();
            this.m_ly1Result.marriage = obj.getString("ly1_marriage").trim();
            this.m_ly1Result.action = obj.getString("ly1_action").trim();

            obj.getInt("ly2_xj");
            this.m_ly2Result.summary = obj.getString("ly2_summary").trim();
            this.m_ly2Result.xi = obj.getString("ly2_xi").trim();
            this.m_ly2Result.xiong = obj.getString("ly2_xiong").trim();
            this.m_ly2Result.health = obj.getString("ly2_health").trim();
            this.m_ly2Result.liuqin = obj.getString("ly2_liuqin").trim();
            this.m_ly2Result.marriage = obj.getString("ly2_marriage").trim();
            this.m_ly2Result.action = obj.getString("ly2_action").trim();

            return true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Binds every view, sets the click listeners and fixed note text, then starts the request that
     * matches ConfigHolder.title. Each mode check is a separate if, and the title matches at most
     * one of the five strings, so at most one request starts. For any other title no request
     * starts and the result area stays invisible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_analysize_show_form);
        AnalysizeShowForm.this.isSample = false;
        this.bzInfoText = (TextView)this.findViewById(R.id.analysize_result_bz_info);
        this.ly1Layout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_ll);
        this.ly2Layout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_ll);
        this.liuYearSepLayout = (LinearLayout)this.findViewById(R.id.analysize_result_liuyear_sep_ll);
        LinearLayout characterLayout = (LinearLayout)this.findViewById(R.id.analysize_result_character_ll);
        this.liuqinLayout = (LinearLayout)this.findViewById(R.id.analysize_result_liuqin_ll);
        this.healthLayout = (LinearLayout)this.findViewById(R.id.analysize_result_health_ll);
        this.marriageLayout = (LinearLayout)this.findViewById(R.id.analysize_result_marriage_ll);
        this.ly1XiLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_xi_ll);
        this.ly1XiongLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_xiong_ll);
        this.ly1LiuqinLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_liuqin_ll);
        this.ly1HealthLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_health_ll);
        this.ly1ActionLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_action_ll);
        this.ly1MarriageLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_marriage_ll);
        this.ly1SummaryLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly1_summary_ll);
        this.ly2XiLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_xi_ll);
        this.ly2XiongLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_xiong_ll);
        this.ly2LiuqinLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_liuqin_ll);
        this.ly2HealthLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_health_ll);
        this.ly2ActionLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_action_ll);
        this.ly2MarriageLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_marriage_ll);
        this.ly2SummaryLayout = (LinearLayout)this.findViewById(R.id.analysize_result_ly2_summary_ll);

        this.characterText = (TextView)this.findViewById(R.id.analysize_result_character);
        this.liuqinText = (TextView)this.findViewById(R.id.analysize_result_liuqin);
        this.healthText = (TextView)this.findViewById(R.id.analysize_result_health);
        this.marriageText = (TextView)this.findViewById(R.id.analysize_result_marriage);
        this.liuYearNameText = (TextView)this.findViewById(R.id.analysize_result_liuyear_name);
        this.liuYearName1Text = (TextView)this.findViewById(R.id.analysize_result_liuyear_name_1);
        this.liuYearName2Text = (TextView)this.findViewById(R.id.analysize_result_liuyear_name_2);
        this.ly1SummaryText = (TextView)this.findViewById(R.id.analysize_result_ly1_summary);
        this.ly1XiText = (TextView)this.findViewById(R.id.analysize_result_ly1_xi);
        this.ly1XiongText = (TextView)this.findViewById(R.id.analysize_result_ly1_xiong);
        this.ly1LiuqinText = (TextView)this.findViewById(R.id.analysize_result_ly1_liuqin);
        this.ly1HealthText = (TextView)this.findViewById(R.id.analysize_result_ly1_health);
        this.ly1ActionText = (TextView)this.findViewById(R.id.analysize_result_ly1_action);
        this.ly1MarriageText = (TextView)this.findViewById(R.id.analysize_result_ly1_marriage);

        this.ly2SummaryText = (TextView)this.findViewById(R.id.analysize_result_ly2_summary);
        this.ly2XiText = (TextView)this.findViewById(R.id.analysize_result_ly2_xi);
        this.ly2XiongText = (TextView)this.findViewById(R.id.analysize_result_ly2_xiong);
        this.ly2LiuqinText = (TextView)this.findViewById(R.id.analysize_result_ly2_liuqin);
        this.ly2HealthText = (TextView)this.findViewById(R.id.analysize_result_ly2_health);
        this.ly2ActionText = (TextView)this.findViewById(R.id.analysize_result_ly2_action);
        this.ly2MarriageText = (TextView)this.findViewById(R.id.analysize_result_ly2_marriage);
        this.continueNoteText = (TextView)this.findViewById(R.id.analysize_result_continue_note_tv);
        this.continueButton = (TextView)this.findViewById(R.id.analysize_result_continue_fx_btn);
        this.selectTimeNoteText = (TextView)this.findViewById(R.id.analysize_result_selecttime_note_tv);
        this.selectTimeText = (TextView)this.findViewById(R.id.analysize_result_selecttime_tv);
        this.continueNoteLayout = (LinearLayout)this.findViewById(R.id.analysize_result_continue_note_ll);
        this.selectTimeNoteLayout = (LinearLayout)this.findViewById(R.id.analysize_result_selecttime_note_ll);
        ImageView oplistImage = (ImageView)this.findViewById(R.id.analysize_result_wholer_oplist_iv);
        oplistImage.setOnClickListener(new AnalysizeShowFormPopupClickListener(this));
        this.donatorLayout = (LinearLayout)this.findViewById(R.id.analysize_result_donator_ll);
        this.donatorLayout.setOnClickListener(new AnalysizeShowFormDonatorClickListener(this));
        ImageView backImage = (ImageView)this.findViewById(R.id.analysize_result_title_back_iv);
        backImage.setOnClickListener(new AnalysizeShowFormFinishClickListener(this));
        this.continueButton.setOnClickListener(new AnalysizeShowFormCeSuanClickListener(this));
        this.selectTimeText.setOnClickListener(new AnalysizeShowFormSelectTimeClickListener(this));
        this.continueNoteText.setText("如果分析结果与实际情况比较符合的话，说明系统对命局的识别相对准确，可以考虑继续进行预测测算。");
        this.selectTimeNoteText.setText("如果分析结果与实际情况不够符合的话，可能是时辰误差，可以考虑选择临近的时辰进行测算。");

        this.basicLayout = (LinearLayout)this.findViewById(R.id.analysize_basic_ll);
        // Free mode sends the birth fields from ConfigHolder as a form string. If UserSession has
        // no DcParams, params is null and the request is still started with it. Example: year
        // 1990, month 5, day 3 and hour 8 give
        // "...&yal_both_year=1990&yal_both_month=5&yal_both_day=3&yal_both_hour=8...".
        if(ConfigHolder.title.equals("free")) {
            String url = this.helper.basicAndOneLiuyearFreeUrl();
            DcParams dcParams = UserSession.getDcParams(this.helper.context);
            String params = dcParams == null ? null
                    : "u_id=" + UserSession.userId + "&u_dc_l=" + dcParams.dcL + "&u_dc_s=" + dcParams.dcS
                    + "&yal_both_year=" + ConfigHolder.yearStart + "&yal_both_month=" + ConfigHolder.monthStart
                    + "&yal_both_day=" + ConfigHolder.dayStart + "&yal_both_hour=" + ConfigHolder.hourStart
                    + "&yal_both_munite=" + ConfigHolder.typeIndex + "&sex=" + ConfigHolder.mode + "&zws=" + 0;
            this.startPairResolve(this.m_requestCode, url, params, "正在计算...");
        }

        // Reloads a stored result by its id in ConfigHolder.count. A count of 0 skips the mode,
        // and a null params string skips the request, leaving the screen empty.
        if(ConfigHolder.title.equals("old") && ConfigHolder.count != 0) {
            String url = this.helper.querySingleCsResUrl();
            String params = this.helper.csIdParams(ConfigHolder.count);
            if(params != null) {
                this.startPairResolve(this.m_requestCode, url, params, "正在计算...");
            }
        }

        // The next two modes share one URL and differ in their params: "gm" sends "0" with fixed 1
        // and 1, while "gm_st" sends "1" with the hour and type chosen on the select-time screen.
        if(ConfigHolder.title.equals("gm")) {
            String url = this.helper.basicAndOneLiuYearUrl();
            String params = this.helper.csTimeParams(UserSession.userId, ConfigHolder.detail, "0", 1, 1);
            this.startPairResolve(this.m_requestCode, url, params, "正在计算...");
        }

        if(ConfigHolder.title.equals("gm_st")) {
            String url = this.helper.basicAndOneLiuYearUrl();
            String params = this.helper.csTimeParams(UserSession.userId, ConfigHolder.detail, "1", ConfigHolder.hourStart, ConfigHolder.typeIndex);
            this.startPairResolve(this.m_requestCode, url, params, "正在计算...");
        }

        // Sample mode loads a file through startKeyQuery, so its answer arrives in onKeyFound or
        // onKeyNotFound instead of the pair callbacks.
        if(ConfigHolder.title.equals("sample")) {
            String url = this.helper.csFileUrl(0);
            this.startKeyQuery(this.m_requestCode, url, "正在加载...");
            AppUtil.logAppend(new StringBuilder("show_style_sample"), url, "test");
        }
        // Set after the requests start and before any result arrives, so the area stays hidden
        // until bindResult.
        this.basicLayout.setVisibility(View.INVISIBLE);
        Intent intent = this.getIntent();
        if(intent != null) {
            AnalysizeShowForm.this.isSample = intent.getBooleanExtra("bsample", false);
            if(isSample) {
                continueNoteLayout.setVisibility(View.GONE);
                this.selectTimeNoteLayout.setVisibility(View.GONE);
                this.donatorLayout.setVisibility(View.GONE);
            }
        }

        // Clears the flag that openCeSuanItem sets, so it is true only while CeSuanItem is being
        // opened from this screen.
        ConfigHolder.enabled = false;
    }

    /**
     * A new popup is built on each showPopup call and stored here. Its item clicks go to
     * m_clickListener, which is built from this activity when the instance is created.
     */
    public BottomPopupMenu m_popupWindow;
    public View.OnClickListener m_clickListener = new AnalysizeFormClickListener(this);
    public void showPopup() {
        m_popupWindow = new BottomPopupMenu(this, this.m_clickListener, true);
        BottomPopupMenu popupMenu = m_popupWindow;
        // The popup is anchored to the first child of the activity's content view, the root of the
        // inflated layout.
        View rootView = ((ViewGroup) popupMenu.activity.findViewById(android.R.id.content)).getChildAt(0);
        popupMenu.popupWindow.showAtLocation(rootView, 81, 0, 0);
    }

    /**
     * Must run only after parseResponse returned true, because it reads every parsed field and
     * makes the result area visible. Each text is set first, and its section is hidden when the
     * text is empty, so a block with no content never leaves a bare heading.
     */
    public final void bindResult() {
        this.basicLayout.setVisibility(View.VISIBLE);
        // The header sentence mentions the yearly outlook only when at least one yearly block
        // exists, which matches updateLiuYearViews hiding that area when the count is below 1.
        String tmp = m_liuYearCount < 1 ? "，基本情况，分析如下：" : "，基本情况，以及前一年的运势，分析如下：";
        this.bzInfoText.setText(m_bzInfo + tmp);
        // Builds the parent-health note. With yin "A" and cai "B" the result is
        // "母亲注意：A相关的健康问题；\n父亲注意：B相关的健康问题". With only cai it is just the father line, and with
        // neither it is empty.
        tmp = m_yinHealth.length() > 0 ? "母亲注意：" + m_yinHealth + "相关的健康问题" : "";
        if(m_caiHealth.length() > 0) {
            tmp = tmp.length() > 0 ? tmp + "；\n父亲注意：" + m_caiHealth + "相关的健康问题" : "父亲注意：" + m_caiHealth + "相关的健康问题";
        }
        // The note is attached only when the family section already has text, so it never makes a
        // hidden section appear. The field itself is extended, not a copy, so every call appends
        // the note again.
        if(m_wholeLiuqin.length() > 0) {
            m_wholeLiuqin = m_wholeLiuqin + "\n" + tmp;
        }
        this.characterText.setText(m_wholeCharacter);
        this.liuqinText.setText(m_wholeLiuqin);
        if(m_wholeLiuqin.length() < 1) {
            this.liuqinLayout.setVisibility(View.GONE);
        }
        this.healthText.setText(m_wholeHealth);
        if(m_wholeHealth.length() < 1) {
            this.healthLayout.setVisibility(View.GONE);
        }
        this.marriageText.setText(m_wholeMarriage);
        if(m_wholeMarriage.length() < 1) {
            this.marriageLayout.setVisibility(View.GONE);
        }
        // Runs before the first block is filled because it decides whether that block and the
        // second one are visible at all. The second block's text is still set below even when its
        // layout is hidden.
        this.updateLiuYearViews();
        this.ly1SummaryText.setText(m_ly1Result.summary);
        if(m_ly1Result.summary.length() < 1) {
            this.ly1SummaryLayout.setVisibility(View.GONE);
        }
        this.ly1XiText.setText(m_ly1Result.xi);
        if(m_ly1Result.xi.length() < 1) {
            this.ly1XiLayout.setVisibility(View.GONE);
        }
        this.ly1XiongText.setText(m_ly1Result.xiong);
        if(m_ly1Result.xiong.length() < 1) {
            this.ly1XiongLayout.setVisibility(View.GONE);
        }
        this.ly1LiuqinText.setText(m_ly1Result.liuqin);
        if(m_ly1Result.liuqin.length() < 1) {
            this.ly1LiuqinLayout.setVisibility(View.GONE);
        }
        this.ly1HealthText.setText(m_ly1Result.health);
        if(m_ly1Result.health.length() < 1) {
            this.ly1HealthLayout.setVisibility(View.GONE);
        }
        this.ly1MarriageText.setText(m_ly1Result.marriage);
        if(m_ly1Result.marriage.length() < 1) {
            this.ly1MarriageLayout.setVisibility(View.GONE);
        }
        this.ly1ActionText.setText(m_ly1Result.action);
        if(m_ly1Result.action.length() < 1) {
            this.ly1ActionLayout.setVisibility(View.GONE);
        }
        this.ly2SummaryText.setText(m_ly2Result.summary);
        if(m_ly2Result.summary.length() < 1) {
            this.ly2SummaryLayout.setVisibility(View.GONE);
        }
        this.ly2XiText.setText(m_ly2Result.xi);
        if(m_ly2Result.xi.length() < 1) {
            this.ly2XiLayout.setVisibility(View.GONE);
        }
        this.ly2XiongText.setText(m_ly2Result.xiong);
        if(m_ly2Result.xiong.length() < 1) {
            this.ly2XiongLayout.setVisibility(View.GONE);
        }
        this.ly2LiuqinText.setText(m_ly2Result.liuqin);
        if(m_ly2Result.liuqin.length() < 1) {
            this.ly2LiuqinLayout.setVisibility(View.GONE);
        }
        this.ly2HealthText.setText(m_ly2Result.health);
        if(m_ly2Result.health.length() < 1) {
            this.ly2HealthLayout.setVisibility(View.GONE);
        }
        this.ly2MarriageText.setText(m_ly2Result.marriage);
        if(m_ly2Result.marriage.length() < 1) {
            this.ly2MarriageLayout.setVisibility(View.GONE);
        }
        this.ly2ActionText.setText(m_ly2Result.action);
        if(m_ly2Result.action.length() < 1) {
            this.ly2ActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the yearly heading and the before/after labels from the count and the switch month.
     * Example: count 2 with switch 3 gives month 4, labels "农历4月前:" and "农历4月后:", and both blocks
     * shown. Count 1 shows one unlabeled block. Count 0 or less hides the whole yearly area.
     */
    public void updateLiuYearViews() {
        String tmp;
        if(m_liuYearCount > 1) {
            int month;
            if(this.m_liuYearSwitch > 0) {
                month = this.m_liuYearSwitch + 1;
            }
            else {
                // A switch of 0 or below is rewritten to 1 in the field, so two blocks are always
                // split at month 2 at the earliest.
                this.m_liuYearSwitch = 1;
                month = this.m_liuYearSwitch + 1;
            }
            tmp = "，此年的农历" + month + "月左右交接大运，前后运势可能会有所不同，分别分析如下，以供综合参考。";
            this.liuYearName1Text.setText("农历" + month + "月前:");
            this.liuYearName2Text.setText("农历" + month + "月后:");
            this.ly2Layout.setVisibility(View.VISIBLE);
        }
        else {
            this.liuYearName1Text.setVisibility(View.GONE);
            this.liuYearName2Text.setVisibility(View.GONE);
            this.ly2Layout.setVisibility(View.GONE);
            if(this.m_liuYearCount < 1) {
                this.liuYearNameText.setVisibility(View.GONE);
                this.ly1Layout.setVisibility(View.GONE);
                this.ly2Layout.setVisibility(View.GONE);
                this.liuYearSepLayout.setVisibility(View.GONE);
            }
            tmp = "，运势分析如下";
        }

        // Appends to the parsed name info in the field, so each call adds the suffix once more.
        this.m_liuYearNameInfo = this.m_liuYearNameInfo + tmp;
        this.liuYearNameText.setText(this.m_liuYearNameInfo);
    }
}
