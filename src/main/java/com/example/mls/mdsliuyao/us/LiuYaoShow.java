/*
 * Renders a six-line divination chart from the shared LiuYaoState and returns the chosen hexagram
 * names to the caller. onCreate converts LiuYaoState.inputGua into an original and a changed
 * hexagram code through EncodingTable, looks both up, and closes with a toast if any conversion or
 * lookup yields null. It then picks one of two layouts and binds the original hexagram's views. It
 * calls showQuestionHeader before showThisGua, because the header sets the day stem and void
 * branches the chart reads. In the two-hexagram layout it also fills the changed hexagram's column
 * and arrows, then shows or hides explanatory rows from EncodingTable checks. showQuestionHeader
 * overwrites LiuYaoState.thisGua and LiuYaoState.toGua with pillar strings, and later code reads
 * those back.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listeners.LiuYaoShowFinishListener;
import app.ui.listeners.LiuYaoShowReturnListener;
import app.belvabex.EncodingTable;
import app.belvabex.DivinationChart;
import app.belvabex.GanZhiTables;
import app.belvabex.LunarConverter;
import app.belvabex.LunarDate;
import app.mds.lib.core.gua.Hexagram;
import app.belvabex.LiuYaoState;
import com.example.mls.mdsliuyao.R;
import app.base.util.common.toast.ToastUtils;

/**
 * Fields ending in a digit 0 to 5 address one line position each. Digit N always pairs with
 * character N of a binary code or of inputGua, and with field lineN of a Hexagram.
 */
public class LiuYaoShow extends Activity {

    /**
     * questionForTv is bound in onCreate after the layout is chosen; the other four are bound in
     * showQuestionHeader.
     */
    public TextView questionForTv = null;
    public TextView shiYingTv = null;
    public TextView timeTv = null;
    public TextView yearTv = null;

    public TextView monthTv = null;
    public TextView dayTv = null;
    public TextView xunKongTv = null;


    /**
     * Filled by showThisGua, one getLiuShen result per position, all derived from dayStem.
     */
    public TextView thisLiuShen5Tv = null;
    public TextView thisLiuShen4Tv = null;


    public TextView thisLiuShen3Tv = null;
    public TextView thisLiuShen2Tv = null;


    public TextView thisLiuShen1Tv = null;
    public TextView thisLiuShen0Tv = null;



    /**
     * Receive the original hexagram's lineN strings unchanged.
     */
    public TextView thisLiuQin5Tv = null;
    public TextView thisLiuQin4Tv =null;

    public TextView thisLiuQin3Tv = null;
    public TextView thisLiuQin2Tv =null;

    public TextView thisLiuQin1Tv =null;
    public TextView thisLiuQin0Tv =null;

    /**
     * Bound and filled only in the two-hexagram layout; in the static layout they stay null.
     */
    public TextView toLiuQin5Tv =null;
    public TextView toLiuQin4Tv =null;
    public TextView toLiuQin3Tv =null;
    public TextView toLiuQin2Tv =null;
    public TextView toLiuQin1Tv =null;
    public TextView toLiuQin0Tv =null;



    /**
     * Show the yang or yin drawable according to the original hexagram's binary code.
     */
    public ImageView thisYao5Iv = null;
    public ImageView thisYao4Iv = null;
    public ImageView thisYao3Iv = null;
    public ImageView thisYao2Iv = null;
    public ImageView thisYao1Iv = null;
    public ImageView thisYao0Iv = null;


    /**
     * Bound only in the two-hexagram layout, like the toLiuQin views.
     */
    public ImageView toYao5Iv = null;
    public ImageView toYao4Iv = null;
    public ImageView toYao3Iv = null;
    public ImageView toYao2Iv = null;
    public ImageView toYao1Iv = null;
    public ImageView toYao0Iv = null;



    /**
     * The shiYing views are bound by bindThisGuaViews in both layouts. The arrow views exist only
     * in the two-hexagram layout, and they start blank there.
     */
    public TextView shiYing5Tv = null;
    public TextView shiYing4Tv = null;
    public TextView shiYing3Tv = null;
    public TextView shiYing2Tv = null;
    public TextView shiYing1Tv = null;
    public TextView shiYing0Tv = null;
    public TextView arrow5Tv = null;
    public TextView arrow4Tv = null;


    public TextView arrow3Tv = null;
    public TextView arrow2Tv = null;
    public TextView arrow1Tv = null;
    public TextView arrow0Tv = null;



    /**
     * Produced from LiuYaoState.inputGua in onCreate; a null from either conversion aborts the
     * screen.
     */
    public String thisGuaCode = "";
    public String toGuaCode = "";



    /**
     * The original name is written as "palace: name" and the changed one as "name :palace".
     */
    public TextView thisGuaNameTv = null;
    public TextView toGuaNameTv = null;



    /**
     * Slots for up to two hidden-line entries; showThisGua places them by fuShenPos1 and
     * fuShenPos2.
     */
    public TextView fuShen0Tv = null;
    public TextView fuShen1Tv = null;
    public TextView fuShen2Tv = null;
    public TextView fuShen3Tv = null;
    public TextView fuShen4Tv = null;
    public TextView fuShen5Tv = null;
    public TextView fuLiuQin0Tv = null;
    public TextView fuLiuQin1Tv = null;
    public TextView fuLiuQin2Tv = null;
    public TextView fuLiuQin3Tv = null;
    public TextView fuLiuQin4Tv = null;
    public TextView fuLiuQin5Tv = null;
    public TextView thisGuaTzTv = null;


    public TextView toGuaTzTv = null;



    /**
     * All explanatory rows are hidden in onCreate and made visible only when their check matches.
     */
    public TextView huaKeExpTv = null;


    public TextView liuHeExpTv = null;
    public TextView liuChongExpTv = null;
    public TextView chiShiExpTv = null;
    public TextView shiKwExpTv = null;



    public TextView yingKwExpTv = null;
    public TextView dongYaoExpTv = null;
    public TextView yaoCiTv = null;
    /**
     * Non-null once onCreate passes validation; every later method dereferences them without a
     * null check.
     */
    public Hexagram thisGua = null;
    public Hexagram toGua = null;
    /**
     * First character of the day pillar, set by showQuestionHeader; it is still empty before that
     * call, so showThisGua must run afterwards.
     */
    public String dayStem = "";
    public String voidBranches = "";
    /**
     * Loaded at the start of onCreate, before any method that assigns them to image views.
     */
    public Drawable yinYaoImage = null;
    public Drawable yangYaoImage = null;



    /**
     * Set true by showThisGua on each position that carries the shi or ying mark. The arrow pass
     * in onCreate reads them, so it depends on showThisGua having run first.
     */
    public boolean hasShiYing5 = false;
    public boolean hasShiYing4 = false;
    public boolean hasShiYing3 = false;
    public boolean hasShiYing2 = false;
    public boolean hasShiYing1 = false;
    public boolean hasShiYing0 = false;
    /**
     * Relation of each changed-hexagram line to the original palace, filled only in the
     * two-hexagram layout. They remain "" in the static layout, which never reads them.
     */
    public String toLiuQinLabel5 = "";
    public String toLiuQinLabel4 = "";
    public String toLiuQinLabel3 = "";
    public String toLiuQinLabel2 = "";
    public String toLiuQinLabel1 = "";


    public String toLiuQinLabel0 = "";

    public LinearLayout questionForNoteLl = null;

    /**
     * shiZhi and yingZhi are the character at index 2 of the shi and ying lines, used by
     * describeShiYingPairs. They stay "" when the corresponding index is outside 0 to 5.
     */
    public TextView shiYingExpTv = null;
    public String shiZhi = "";
    public String yingZhi = "";

    /**
     * The order of steps below matters: drawables, then the hexagram lookup and validation, then
     * layout and view binding, then header and chart, then the explanatory rows that read state
     * the earlier steps set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded first because showThisGua and the changed-column code assign them directly.
        yinYaoImage = this.getResources().getDrawable(R.drawable.yinyao);
        yangYaoImage = this.getResources().getDrawable(R.drawable.yangyao);
        // Only the yin drawable is checked. When it is null, the method returns before any layout
        // is set or any hexagram is computed.
        boolean ret = (yinYaoImage != null);
        if (!ret) {
            Log.v("test","");
            return;
        }

        // Both codes come from the same input string; each conversion may return null to mark the
        // input unusable.
        EncodingTable encodingTable = new EncodingTable();
        thisGuaCode = encodingTable.toBenGuaCode(LiuYaoState.inputGua);
        toGuaCode = encodingTable.toBianGuaCode(LiuYaoState.inputGua);

        if (thisGuaCode == null || toGuaCode == null){
            Log.v("test", "");
            ret = false;
        } else {

            // A code that maps to no hexagram is treated the same as a failed conversion.
            thisGua = encodingTable.findHexagramByCode(thisGuaCode);
            toGua = encodingTable.findHexagramByCode(toGuaCode);
            if(thisGua == null || toGua ==null) {
                Log.v("test", "thisGua ==null ||toGua == null");
                ret = false;
            }else {
                ret = true;
            }
        }

        // The toast says the input data is wrong. finish and return keep all later code from
        // touching null hexagrams.
        if (!ret) {
            Toast.makeText(LiuYaoShow.this, "输入数据有误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // isValidGua() returning true selects the layout without the changed-hexagram column.
        // Otherwise the fuller layout is used, and its extra views are bound here, because
        // bindThisGuaViews covers only views both layouts share.
        if (LiuYaoState.isValidGua()) {

            setContentView(R.layout.activity_show_static_liu_yao_form_input);
            bindThisGuaViews();
            // showQuestionHeader must precede showThisGua: it sets dayStem for getLiuShen and
            // voidBranches for the empty-line checks further down.
            showQuestionHeader();
            showThisGua();

        } else {

            setContentView(R.layout.activity_show_liu_yao_form_input);

            bindThisGuaViews();
            toGuaNameTv = (TextView) findViewById(R.id.liuyao_toguaname_tv);
            toGuaTzTv = (TextView) findViewById(R.id.togua_tz_tv);
            toGuaTzTv.setText("");

            toLiuQin5Tv = (TextView) findViewById(R.id.liuyao_toliuqin5_tv);
            toLiuQin4Tv = (TextView) findViewById(R.id.liuyao_toliuqin4_tv);
            toLiuQin3Tv = (TextView) findViewById(R.id.liuyao_toliuqin3_tv);
            toLiuQin2Tv = (TextView) findViewById(R.id.liuyao_toliuqin2_tv);
            toLiuQin1Tv = (TextView) findViewById(R.id.liuyao_toliuqin1_tv);
            toLiuQin0Tv = (TextView) findViewById(R.id.liuyao_toliuqin0_tv);

            toYao5Iv = (ImageView) findViewById(R.id.liuyao_toyao5_iv);
            toYao4Iv = (ImageView) findViewById(R.id.liuyao_toyao4_iv);
            toYao3Iv = (ImageView) findViewById(R.id.liuyao_toyao3_iv);
            toYao2Iv = (ImageView) findViewById(R.id.liuyao_toyao2_iv);
            toYao1Iv = (ImageView) findViewById(R.id.liuyao_toyao1_iv);
            toYao0Iv = (ImageView) findViewById(R.id.liuyao_toyao0_iv);


            arrow5Tv = (TextView) findViewById(R.id.liuyao_arraw5_tv);
            arrow4Tv = (TextView) findViewById(R.id.liuyao_arraw4_tv);
            arrow3Tv = (TextView) findViewById(R.id.liuyao_arraw3_tv);
            arrow2Tv = (TextView) findViewById(R.id.liuyao_arraw2_tv);
            arrow1Tv = (TextView) findViewById(R.id.liuyao_arraw1_tv);
            arrow0Tv = (TextView) findViewById(R.id.liuyao_arraw0_tv);


            // Cleared before filling, so positions that the arrow pass skips stay blank rather
            // than showing layout placeholder text.
            toLiuQin5Tv.setText("");
            toLiuQin4Tv.setText("");
            toLiuQin3Tv.setText("");
            toLiuQin2Tv.setText("");
            toLiuQin1Tv.setText("");
            toLiuQin0Tv.setText("");

            arrow5Tv.setText("");
            arrow4Tv.setText("");
            arrow3Tv.setText("");
            arrow2Tv.setText("");
            arrow1Tv.setText("");
            arrow0Tv.setText("");

            // Same order as the static branch. showThisGua must also finish before the arrow pass,
            // because it sets the hasShiYing flags and shiZhi/yingZhi.
            showQuestionHeader();
            showThisGua();

            toGuaNameTv.setText(toGua.name + " :" + toGua.palace);


            // Each changed line is labelled against the original hexagram's palace, not the
            // changed hexagram's own palace. The same line string can therefore get a different
            // label than it would in its own hexagram.
            toLiuQinLabel5 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line5);
            toLiuQinLabel4 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line4);
            toLiuQinLabel3 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line3);
            toLiuQinLabel2 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line2);
            toLiuQinLabel1 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line1);
            toLiuQinLabel0 = EncodingTable.earthlyBranchRelation(thisGua.palace, toGua.line0);

            toLiuQin5Tv.setText(toLiuQinLabel5);
            toLiuQin4Tv.setText(toLiuQinLabel4);
            toLiuQin3Tv.setText(toLiuQinLabel3);
            toLiuQin2Tv.setText(toLiuQinLabel2);
            toLiuQin1Tv.setText(toLiuQinLabel1);
            toLiuQin0Tv.setText(toLiuQinLabel0);

            // Character '1' at index N draws yang on position N; any other character draws yin.
            if (toGua.binaryCode.charAt(5) == '1') {
                toYao5Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao5Iv.setImageDrawable(yinYaoImage);
            }
            if (toGua.binaryCode.charAt(4) == '1') {
                toYao4Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao4Iv.setImageDrawable(yinYaoImage);
            }

            if (toGua.binaryCode.charAt(3) == '1') {
                toYao3Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao3Iv.setImageDrawable(yinYaoImage);
            }

            if (toGua.binaryCode.charAt(2) == '1') {
                toYao2Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao2Iv.setImageDrawable(yinYaoImage);
            }

            if (toGua.binaryCode.charAt(1) == '1') {
                toYao1Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao1Iv.setImageDrawable(yinYaoImage);
            }

            if (toGua.binaryCode.charAt(0) == '1') {
                toYao0Iv.setImageDrawable(yangYaoImage);
            } else {
                toYao0Iv.setImageDrawable(yinYaoImage);
            }

            // For each position, input characters '3' and '0' are handled identically. If the
            // position carries a shi or ying mark, the arrow is blanked; otherwise the mark view
            // is cleared and "->" drawn. For example, with inputGua character 2 equal to '0' and
            // neither shi nor ying on position 2, arrow2Tv shows "->". Positions holding other
            // characters keep the blank set above.
            if (LiuYaoState.inputGua.charAt(5) == '3') {
                if (hasShiYing5) {
                    arrow5Tv.setText("");
                } else {
                    shiYing5Tv.setText("");
                    arrow5Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(5) == '0') {
                if (hasShiYing5) {
                    arrow5Tv.setText("");
                } else {
                    shiYing5Tv.setText("");
                    arrow5Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(4) == '3') {
                if (hasShiYing4) {
                    arrow4Tv.setText("");
                } else {
                    shiYing4Tv.setText("");
                    arrow4Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(4) == '0') {
                if (hasShiYing4) {
                    arrow4Tv.setText("");
                } else {
                    shiYing4Tv.setText("");
                    arrow4Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(3) == '3') {
                if (hasShiYing3) {
                    arrow3Tv.setText("");
                } else {
                    shiYing3Tv.setText("");
                    arrow3Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(3) == '0') {
                if (hasShiYing3) {
                    arrow3Tv.setText("");
                } else {
                    shiYing3Tv.setText("");
                    arrow3Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(2) == '3') {
                if (hasShiYing2) {
                    arrow2Tv.setText("");
                } else {
                    shiYing2Tv.setText("");
                    arrow2Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(2) == '0') {
                if (hasShiYing2) {
                    arrow2Tv.setText("");
                } else {
                    shiYing2Tv.setText("");
                    arrow2Tv.setText("->");
                }
            }


            if (LiuYaoState.inputGua.charAt(1) == '3') {
                if (hasShiYing1) {
                    arrow1Tv.setText("");
                } else {
                    shiYing1Tv.setText("");
                    arrow1Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(1) == '0') {
                if (hasShiYing1) {
                    arrow1Tv.setText("");
                } else {
                    shiYing1Tv.setText("");
                    arrow1Tv.setText("->");
                }
            }

            if (LiuYaoState.inputGua.charAt(0) == '3') {
                if (hasShiYing0) {
                    arrow0Tv.setText("");

                } else {
                    shiYing0Tv.setText("");
                    arrow0Tv.setText("->");
                }
            }


            if (LiuYaoState.inputGua.charAt(0) == '0') {
                if (hasShiYing0) {
                    arrow0Tv.setText("");

                } else {
                    shiYing0Tv.setText("");
                    arrow0Tv.setText("->");
                }
            }

            // The four flags are checked in fixed order and all write the same view, so a later
            // match overwrites an earlier one.
            if (toGua.sixHarmony == 1) {
                toGuaTzTv.setText("");
            }

            if (toGua.sixClash == 1) {
                toGuaTzTv.setText("");
            }

            if (toGua.wanderingSoul == 1) {
                toGuaTzTv.setText("");
            }

            if (toGua.returningSoul == 1) {
                toGuaTzTv.setText("");
            }

        }


        // These lookups run for both layouts, so each layout must define these ids. Otherwise
        // findViewById returns null and the following calls throw.
        questionForTv = (TextView) findViewById(R.id.yao_qustion_for_tv);
        questionForNoteLl = (LinearLayout) findViewById(R.id.yao_qustion_for_note_ll);
        TextView questionForNoteTv = (TextView) findViewById(R.id.yao_qustion_for_note_tv);
        questionForNoteTv.setText(LiuYaoState.categoryName);
        questionForTv.setText(LiuYaoState.name);
        // The category note is written but its row is hidden, so it shows only if something later
        // changes the visibility.
        questionForNoteLl.setVisibility(View.GONE);

        huaKeExpTv = (TextView) findViewById(R.id.liuyao_huake_exp_tv);
        liuHeExpTv = (TextView) findViewById(R.id.liuyao_liuhe_exp_tv);
        liuChongExpTv = (TextView) findViewById(R.id.liuyao_liucong_exp_tv);
        chiShiExpTv = (TextView) findViewById(R.id.liuyao_chishi_exp_tv);
        shiKwExpTv = (TextView) findViewById(R.id.liuyao_shikw_exp_tv);
        yingKwExpTv = (TextView) findViewById(R.id.liuyao_yingkw_exp_tv);
        dongYaoExpTv = (TextView) findViewById(R.id.liuyao_dongyao_exp_tv);
        shiYingExpTv = (TextView) findViewById(R.id.liuyao_shiying_exp_tv);
        // Every row starts hidden; only the checks below make individual rows visible.
        huaKeExpTv.setVisibility(View.GONE);
        liuHeExpTv.setVisibility(View.GONE);
        liuChongExpTv.setVisibility(View.GONE);
        chiShiExpTv.setVisibility(View.GONE);
        shiKwExpTv.setVisibility(View.GONE);
        yingKwExpTv.setVisibility(View.GONE);
        dongYaoExpTv.setVisibility(View.GONE);
        shiYingExpTv.setVisibility(View.GONE);


        // Compares the palaces of both hexagrams. This runs in the static layout too, where toGua
        // was still looked up from the changed code.
        boolean isHuaKeYingKe = EncodingTable.isHuiTouKe(thisGua.palace, toGua.palace);
        if (isHuaKeYingKe) {
            huaKeExpTv.setVisibility(View.VISIBLE);
            huaKeExpTv.setText("卦象化回头克：主凶！");
        }

        // A flag on either the original or the changed hexagram is enough to show the row.
        boolean isLiuHe = thisGua.sixHarmony == 1 || toGua.sixHarmony == 1;
        if (isLiuHe) {
            liuHeExpTv.setVisibility(View.VISIBLE);
            liuHeExpTv.setText("六合卦：主合，利于合作、情感，也主羁绊。");
        }

        boolean isLiuChong = thisGua.sixClash == 1 || toGua.sixClash == 1;
        if (isLiuChong) {
            liuChongExpTv.setVisibility(View.VISIBLE);
            liuChongExpTv.setText("六冲卦：主散，不利于合作、情感，也主脱离。");
        }


        // Null when shiIndex is outside 0 to 5, which skips both the description and the
        // empty-line row.
        String chiShi = getShiYaoLine();

        if (chiShi != null) {
            String chiShiTxt = EncodingTable.describeLiuQin(chiShi);
            chiShiExpTv.setVisibility(View.VISIBLE);
            chiShiExpTv.setText(chiShiTxt);

            // The boolean tells describeEmptyLine which of the two lines it describes: true for
            // the shi line here, false for the ying line below.
            String shiYaoKw = EncodingTable.describeEmptyLine(chiShi, voidBranches, true);
            if (shiYaoKw != null) {
                shiKwExpTv.setVisibility(View.VISIBLE);
                shiKwExpTv.setText(shiYaoKw);
            }
        }

        String yingYao = getYingYaoLine();
        if (yingYao != null) {
            String yingYaoKw = EncodingTable.describeEmptyLine(yingYao, voidBranches, false);
            if (yingYaoKw != null) {
                yingKwExpTv.setVisibility(View.VISIBLE);
                yingKwExpTv.setText(yingYaoKw);
            }
        }


        // Runs only in the two-hexagram layout, since substring(0, 1) on the toLiuQinLabel fields
        // would throw on their "" value in the static layout. It passes the first character of
        // each original line and of each changed-line label, positions 0 to 5 in order.
        if (LiuYaoState.isValidGua() == false) {


            String dongYao = EncodingTable.describeMovingLines(LiuYaoState.inputGua,
                    thisGua.line0.substring(0, 1), thisGua.line1.substring(0, 1), thisGua.line2.substring(0, 1),
                    thisGua.line3.substring(0, 1), thisGua.line4.substring(0, 1), thisGua.line5.substring(0, 1),
                    toLiuQinLabel0.substring(0, 1), toLiuQinLabel1.substring(0, 1), toLiuQinLabel2.substring(0, 1),
                    toLiuQinLabel3.substring(0, 1), toLiuQinLabel4.substring(0, 1), toLiuQinLabel5.substring(0, 1));


            // A result of length 0 or 1 keeps the row hidden.
            if (dongYao.length() > 1) {
                dongYaoExpTv.setVisibility(View.VISIBLE);
                dongYaoExpTv.setText(dongYao);
            }

        }



        // At this point LiuYaoState.thisGua and LiuYaoState.toGua hold the month and day pillars
        // written by showQuestionHeader, so this passes the second character of each. It also
        // passes the shi and ying characters that showThisGua extracted.
        String shiYing = EncodingTable.describeShiYingPairs(shiZhi,
                yingZhi, LiuYaoState.thisGua.substring(1, 2), LiuYaoState.toGua.substring(1, 2));
        if (shiYing.length() > 1) {
            shiYingExpTv.setVisibility(View.VISIBLE);
            shiYingExpTv.setText(shiYing);
        }


        yaoCiTv = (TextView) findViewById(R.id.liuyao_yaoci_tv);

        // Looked up by the original hexagram's name; a null leaves the layout's own text in place.
        String tuanCi = new EncodingTable().findHexagramText(thisGua.name);
        if (tuanCi != null) {
            yaoCiTv.setText(tuanCi);
        }

        // Back closes the screen through one listener; OK returns the result through the other,
        // both given this activity.
        ImageView backIv = (ImageView) findViewById(R.id.liuyao_show_form_title_back_iv);
        ImageView okIv = (ImageView) findViewById(R.id.liuyao_show_form_title_ok_iv);

        backIv.setOnClickListener(new LiuYaoShowFinishListener(this));
        okIv.setOnClickListener(new LiuYaoShowReturnListener(this));




    }

    /**
     * Binds the original-hexagram views shared by both layouts and blanks them. It must run after
     * setContentView and before showThisGua, which writes into these fields without null checks.
     */
    public final void bindThisGuaViews() {


        thisGuaNameTv = (TextView) findViewById(R.id.liuyao_thisguaname_tv);
        thisGuaTzTv = (TextView) findViewById(R.id.thisgua_tz_tv);
        thisGuaTzTv.setText("");

        thisLiuShen5Tv = (TextView) findViewById(R.id.liuyao_liushen5_tv);
        thisLiuShen4Tv = (TextView) findViewById(R.id.liuyao_liushen4_tv);

        thisLiuShen3Tv = (TextView) findViewById(R.id.liuyao_liushen3_tv);
        thisLiuShen2Tv = (TextView) findViewById(R.id.liuyao_liushen2_tv);

        thisLiuShen1Tv = (TextView) findViewById(R.id.liuyao_liushen1_tv);
        thisLiuShen0Tv = (TextView) findViewById(R.id.liuyao_liushen0_tv);


        thisLiuQin5Tv = (TextView) findViewById(R.id.liuyao_thisliuqin5_tv);
        thisLiuQin4Tv = (TextView) findViewById(R.id.liuyao_thisliuqin4_tv);

        thisLiuQin3Tv = (TextView) findViewById(R.id.liuyao_thisliuqin3_tv);
        thisLiuQin2Tv = (TextView) findViewById(R.id.liuyao_thisliuqin2_tv);

        thisLiuQin1Tv = (TextView) findViewById(R.id.liuyao_thisliuqin1_tv);
        thisLiuQin0Tv = (TextView) findViewById(R.id.liuyao_thisliuqin0_tv);


        thisYao5Iv = (ImageView) findViewById(R.id.liuyao_thisyao5_iv);
        thisYao4Iv = (ImageView) findViewById(R.id.liuyao_thisyao4_iv);
        thisYao3Iv = (ImageView) findViewById(R.id.liuyao_thisyao3_iv);
        thisYao2Iv = (ImageView) findViewById(R.id.liuyao_thisyao2_iv);
        thisYao1Iv = (ImageView) findViewById(R.id.liuyao_thisyao1_iv);
        thisYao0Iv = (ImageView) findViewById(R.id.liuyao_thisyao0_iv);


        shiYing5Tv = (TextView) findViewById(R.id.liuyao_shiying5_tv);
        shiYing4Tv = (TextView) findViewById(R.id.liuyao_shiying4_tv);
        shiYing3Tv = (TextView) findViewById(R.id.liuyao_shiying3_tv);
        shiYing2Tv = (TextView) findViewById(R.id.liuyao_shiying2_tv);
        shiYing1Tv = (TextView) findViewById(R.id.liuyao_shiying1_tv);
        shiYing0Tv = (TextView) findViewById(R.id.liuyao_shiying0_tv);


        fuShen0Tv = (TextView) findViewById(R.id.liuyao_fushen0_tv);
        fuShen1Tv = (TextView) findViewById(R.id.liuyao_fushen1_tv);
        fuShen2Tv = (TextView) findViewById(R.id.liuyao_fushen2_tv);
        fuShen3Tv = (TextView) findViewById(R.id.liuyao_fushen3_tv);
        fuShen4Tv = (TextView) findViewById(R.id.liuyao_fushen4_tv);
        fuShen5Tv = (TextView) findViewById(R.id.liuyao_fushen5_tv);
        fuLiuQin0Tv = (TextView) findViewById(R.id.liuyao_fuliuqin0_tv);
        fuLiuQin1Tv = (TextView) findViewById(R.id.liuyao_fuliuqin1_tv);
        fuLiuQin2Tv = (TextView) findViewById(R.id.liuyao_fuliuqin2_tv);
        fuLiuQin3Tv = (TextView) findViewById(R.id.liuyao_fuliuqin3_tv);
        fuLiuQin4Tv = (TextView) findViewById(R.id.liuyao_fuliuqin4_tv);
        fuLiuQin5Tv = (TextView) findViewById(R.id.liuyao_fuliuqin5_tv);
        LinearLayout fu0Ll = (LinearLayout) findViewById(R.id.liuyao_fu0_ll);
        LinearLayout fu1Ll = (LinearLayout) findViewById(R.id.liuyao_fu1_ll);
        LinearLayout fu2Ll = (LinearLayout) findViewById(R.id.liuyao_fu2_ll);
        LinearLayout fu3Ll = (LinearLayout) findViewById(R.id.liuyao_fu3_ll);
        LinearLayout fu4Ll = (LinearLayout) findViewById(R.id.liuyao_fu4_ll);
        LinearLayout fu5Ll = (LinearLayout) findViewById(R.id.liuyao_fu5_ll);

        // Blanking first means positions that showThisGua leaves untouched, such as unused
        // hidden-line slots, show nothing instead of layout text.
        thisLiuShen5Tv.setText("");
        thisLiuShen4Tv.setText("");
        thisLiuShen3Tv.setText("");
        thisLiuShen2Tv.setText("");
        thisLiuShen1Tv.setText("");
        thisLiuShen0Tv.setText("");
        thisLiuQin5Tv.setText("");
        thisLiuQin4Tv.setText("");
        thisLiuQin3Tv.setText("");
        thisLiuQin2Tv.setText("");
        thisLiuQin1Tv.setText("");
        thisLiuQin0Tv.setText("");

        shiYing5Tv.setText("");
        shiYing4Tv.setText("");
        shiYing3Tv.setText("");
        shiYing2Tv.setText("");
        shiYing1Tv.setText("");
        shiYing0Tv.setText("");

        fuShen0Tv.setText("");
        fuShen1Tv.setText("");
        fuShen2Tv.setText("");
        fuShen3Tv.setText("");
        fuShen4Tv.setText("");
        fuShen5Tv.setText("");
        fuLiuQin0Tv.setText("");
        fuLiuQin1Tv.setText("");
        fuLiuQin2Tv.setText("");
        fuLiuQin3Tv.setText("");
        fuLiuQin4Tv.setText("");
        fuLiuQin5Tv.setText("");

        thisGuaTzTv.setText("");


    }

    /**
     * Fills the original hexagram's column. It reads dayStem, so showQuestionHeader must run
     * first, and it sets hasShiYing flags, shiZhi and yingZhi for later use in onCreate.
     */
    public final void showThisGua(){


        thisGuaNameTv.setText(this.thisGua.palace + ": " + this.thisGua.name);

        EncodingTable encodingTable = new EncodingTable();

        // Each position's value depends only on dayStem and the position number.
        String thisLiuShen5 = encodingTable.getLiuShen(dayStem, 5);
        String thisLiuShen4 = encodingTable.getLiuShen(dayStem, 4);
        String thisLiuShen3 = encodingTable.getLiuShen(dayStem, 3);
        String thisLiuShen2 = encodingTable.getLiuShen(dayStem, 2);
        String thisLiuShen1 = encodingTable.getLiuShen(dayStem, 1);
        String thisLiuShen0 = encodingTable.getLiuShen(dayStem, 0);

        thisLiuShen5Tv.setText(thisLiuShen5);
        thisLiuShen4Tv.setText(thisLiuShen4);
        thisLiuShen3Tv.setText(thisLiuShen3);
        thisLiuShen2Tv.setText(thisLiuShen2);
        thisLiuShen1Tv.setText(thisLiuShen1);
        thisLiuShen0Tv.setText(thisLiuShen0);


        thisLiuQin5Tv.setText(this.thisGua.line5);
        thisLiuQin4Tv.setText(this.thisGua.line4);
        thisLiuQin3Tv.setText(this.thisGua.line3);
        thisLiuQin2Tv.setText(this.thisGua.line2);
        thisLiuQin1Tv.setText(this.thisGua.line1);
        thisLiuQin0Tv.setText(this.thisGua.line0);


        // Character '1' at index N of binaryCode draws yang on position N; any other character
        // draws yin.
        if (this.thisGua.binaryCode.charAt(5) == '1') {
            thisYao5Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao5Iv.setImageDrawable(yinYaoImage);
        }
        if (this.thisGua.binaryCode.charAt(4) == '1') {
            thisYao4Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao4Iv.setImageDrawable(yinYaoImage);
        }

        if (this.thisGua.binaryCode.charAt(3) == '1') {
            thisYao3Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao3Iv.setImageDrawable(yinYaoImage);
        }

        if (this.thisGua.binaryCode.charAt(2) == '1') {
            thisYao2Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao2Iv.setImageDrawable(yinYaoImage);
        }

        if (this.thisGua.binaryCode.charAt(1) == '1') {
            thisYao1Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao1Iv.setImageDrawable(yinYaoImage);
        }

        if (this.thisGua.binaryCode.charAt(0) == '1') {
            thisYao0Iv.setImageDrawable(yangYaoImage);
        } else {
            thisYao0Iv.setImageDrawable(yinYaoImage);
        }

        // A shi match clears the mark view, flags the position, and takes the character at index 2
        // of that line string as shiZhi. An index outside 0 to 5 matches nothing, so shiZhi stays
        // "".
        if (this.thisGua.shiIndex == 5) {
            shiYing5Tv.setText("");
            hasShiYing5 = true;
            shiZhi = this.thisGua.line5.substring(2, 3);
        }

        if (this.thisGua.shiIndex == 4) {
            shiYing4Tv.setText("");
            hasShiYing4 = true;
            shiZhi = this.thisGua.line4.substring(2, 3);
        }

        if (this.thisGua.shiIndex == 3) {
            shiYing3Tv.setText("");
            hasShiYing3 = true;
            shiZhi = this.thisGua.line3.substring(2, 3);
        }

        if (this.thisGua.shiIndex == 2) {
            shiYing2Tv.setText("");
            hasShiYing2 = true;
            shiZhi = this.thisGua.line2.substring(2, 3);
        }

        if (this.thisGua.shiIndex == 1) {
            shiYing1Tv.setText("");
            hasShiYing1 = true;
            shiZhi = this.thisGua.line1.substring(2, 3);
        }

        if (this.thisGua.shiIndex == 0) {
            shiYing0Tv.setText("");
            hasShiYing0 = true;
            shiZhi = this.thisGua.line0.substring(2, 3);
        }

        // The ying pass is separate from the shi pass; if both indexes name one position, that
        // position is flagged either way and both characters are taken from the same line.
        if (this.thisGua.yingIndex == 5) {
            shiYing5Tv.setText("");
            hasShiYing5 = true;
            yingZhi = this.thisGua.line5.substring(2, 3);
        }

        if (this.thisGua.yingIndex == 4) {
            shiYing4Tv.setText("");
            hasShiYing4 = true;
            yingZhi = this.thisGua.line4.substring(2, 3);
        }

        if (this.thisGua.yingIndex == 3) {
            shiYing3Tv.setText("");
            hasShiYing3 = true;
            yingZhi = this.thisGua.line3.substring(2, 3);
        }

        if (this.thisGua.yingIndex == 2) {
            shiYing2Tv.setText("");
            hasShiYing2 = true;
            yingZhi = this.thisGua.line2.substring(2, 3);
        }

        if (this.thisGua.yingIndex == 1) {
            shiYing1Tv.setText("");
            hasShiYing1 = true;
            yingZhi = this.thisGua.line1.substring(2, 3);
        }

        if (this.thisGua.yingIndex == 0) {
            shiYing0Tv.setText("");
            hasShiYing0 = true;
            yingZhi = this.thisGua.line0.substring(2, 3);
        }

        // Two hidden-line entries, each with a position and a text. A position outside 0 to 5
        // displays nothing. If both entries name the same position, the second text overwrites the
        // first because it is applied later.
        int fuShen0Int = this.thisGua.fuShenPos1;
        int fuShen1Int = this.thisGua.fuShenPos2;
        String fuLiuQin0Str = this.thisGua.fuShenText1;
        String fuLiuQin1Str = this.thisGua.fuShenText2;

        if (fuShen0Int == 0) {
            fuShen0Tv.setText("");
            fuLiuQin0Tv.setText(fuLiuQin0Str);
        }

        if (fuShen0Int == 1) {
            fuShen1Tv.setText("");
            fuLiuQin1Tv.setText(fuLiuQin0Str);
        }

        if (fuShen0Int == 2) {
            fuShen2Tv.setText("");
            fuLiuQin2Tv.setText(fuLiuQin0Str);
        }

        if (fuShen0Int == 3) {
            fuShen3Tv.setText("");
            fuLiuQin3Tv.setText(fuLiuQin0Str);
        }

        if (fuShen0Int == 4) {
            fuShen4Tv.setText("");
            fuLiuQin4Tv.setText(fuLiuQin0Str);
        }

        if (fuShen0Int == 5) {
            fuShen5Tv.setText("");
            fuLiuQin5Tv.setText(fuLiuQin0Str);
        }

        if (fuShen1Int == 0) {
            fuShen0Tv.setText("");
            fuLiuQin0Tv.setText(fuLiuQin1Str);
        }

        if (fuShen1Int == 1) {
            fuShen1Tv.setText("");
            fuLiuQin1Tv.setText(fuLiuQin1Str);
        }

        if (fuShen1Int == 2) {
            fuShen2Tv.setText("");
            fuLiuQin2Tv.setText(fuLiuQin1Str);
        }

        if (fuShen1Int == 3) {
            fuShen3Tv.setText("");
            fuLiuQin3Tv.setText(fuLiuQin1Str);
        }

        if (fuShen1Int == 4) {
            fuShen4Tv.setText("");
            fuLiuQin4Tv.setText(fuLiuQin1Str);
        }

        if (fuShen1Int == 5) {
            fuShen5Tv.setText("");
            fuLiuQin5Tv.setText(fuLiuQin1Str);
        }

        // Same fixed-order checks as for the changed hexagram; the last matching flag wins the
        // shared view.
        if (this.thisGua.sixHarmony == 1) {
            thisGuaTzTv.setText("");
        }

        if (this.thisGua.sixClash == 1) {
            thisGuaTzTv.setText("");
        }

        if (this.thisGua.wanderingSoul == 1) {
            thisGuaTzTv.setText("");
        }

        if (this.thisGua.returningSoul == 1) {
            thisGuaTzTv.setText("");
        }
    }

    /**
     * Computes the four pillars for the stored date and time and writes them into LiuYaoState:
     * remark gets the year, thisGua the month, toGua the day and detail the hour pillar; the lunar
     * parts go to summary, title and note. If compute() returns false, the previous values of
     * these fields are used as they stand.
     */
    public final void showQuestionHeader() {
        DivinationChart chart = new DivinationChart(
                LiuYaoState.year, LiuYaoState.month, LiuYaoState.day,
                LiuYaoState.hour, LiuYaoState.minute, 1);
        if (chart.compute()) {
            LiuYaoState.remark = chart.yearPillar;
            LiuYaoState.thisGua = chart.monthPillar;
            LiuYaoState.toGua = chart.dayPillar;
            LiuYaoState.detail = chart.hourPillar;
            LunarDate offset = LunarConverter.lookup(LiuYaoState.year, LiuYaoState.month, LiuYaoState.day);
            // The lunar year is turned into a string so it can be stored in the String field
            // summary.
            LiuYaoState.summary = new StringBuilder().append(offset.lunarYear).toString();
            LiuYaoState.title = offset.lunarMonth;
            LiuYaoState.note = offset.lunarDay;
        }
        timeTv = (TextView) findViewById(R.id.yao_qustion_time_tv);
        yearTv = (TextView) findViewById(R.id.liuyao_year_key_tv);
        monthTv = (TextView) findViewById(R.id.liuyao_month_key_tv);
        dayTv = (TextView) findViewById(R.id.liuyao_day_key_tv);
        xunKongTv = (TextView) findViewById(R.id.liuyao_xk_tv);
        // Builds "阳历" followed by year 年, month 月, day 日, hour 时, minute 分. It then adds a line
        // starting "农历" with the lunar year 年, month 月, day, a comma, and the hour pillar followed
        // by 时.
        StringBuilder sb = new StringBuilder("阳历");
        sb.append(LiuYaoState.year).append("年");
        sb.append(LiuYaoState.month).append("月");
        sb.append(LiuYaoState.day).append("日");
        sb.append(LiuYaoState.hour).append("时");
        sb.append(LiuYaoState.minute).append("分");
        sb.append("\n农历");
        sb.append(LiuYaoState.summary).append("年");
        sb.append(LiuYaoState.title).append("月");
        sb.append(LiuYaoState.note).append(", ");
        sb.append(LiuYaoState.detail).append(" 时");
        timeTv.setText(sb.toString());
        String year = LiuYaoState.remark;
        String month = LiuYaoState.thisGua;
        String day = LiuYaoState.toGua;
        String hour = LiuYaoState.detail;
        // The day pillar's first character becomes dayStem, and the whole day pillar keys the
        // void-branch lookup.
        dayStem = day.substring(0, 1);
        yearTv.setText("(" + year + "年) ");
        voidBranches = GanZhiTables.getVoidBranches(day);
        xunKongTv.setText(new StringBuilder().append(" (空 ").append(voidBranches).append(")").toString());
        monthTv.setText(new StringBuilder().append(" ").append(month).append(" ").toString());
        dayTv.setText(new StringBuilder().append(" ").append(day).append(" ").toString());
        shiYingTv = (TextView) findViewById(R.id.liuyao_ss_tv);
        // Lookups for 禄神, 贵人 and 文昌 take the first character of the day pillar; 驿马, 桃花, 劫煞, 华盖 and
        // 将星 take the second. The combined text goes into shiYingTv.
        StringBuilder tmp = new StringBuilder("驿马-");
        String s = LiuYaoState.toGua;
        String upperC = s.substring(0, 1);
        String lowerC = s.substring(1, 2);
        tmp.append(ToastUtils.getYiMa(lowerC)).append("  桃花-");
        tmp.append(ToastUtils.getTaoHua(lowerC)).append("  禄神-");
        tmp.append(ToastUtils.getLuShen(upperC)).append("  贵人-");
        tmp.append(ToastUtils.getGuiRen(upperC)).append("\n文昌-");
        tmp.append(ToastUtils.getWenChang(upperC)).append("  劫煞-");
        tmp.append(ToastUtils.getJieSha(lowerC)).append("  华盖-");
        tmp.append(ToastUtils.getHuaGai(lowerC)).append("  将星-");
        tmp.append(ToastUtils.getJiangXing(lowerC));
        shiYingTv.setText(tmp.toString());
    }

    /**
     * Returns only the original name when the changed name is empty or identical to it, otherwise
     * "original -> changed". For example, names A and B give "A -> B", and A with A gives "A". The
     * text travels under extra "ly_str" with result code 2, and the activity then closes.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        String nowGua = thisGua.name;
        String toGua2 = toGua.name;
        String text = toGua2;
        if (text.length() < 1 || nowGua.equals(text)) {
            text = nowGua;
        } else {
            text = (nowGua) + (" -> ") + (toGua2);
        }
        intent.putExtra("ly_str", text);
        setResult(2, intent);
        finish();
    }

    /**
     * Static entry points that take the activity explicitly and forward to finish and
     * returnResult.
     */
    public static void finishShow(LiuYaoShow show) {
        show.finish();
    }

    public static void sendResult(LiuYaoShow show) {
        show.returnResult();
    }

    /**
     * Maps shiIndex 0 to 5 to the matching lineN string and returns null for any other index.
     * onCreate relies on that null to skip the shi rows.
     */
    public String getShiYaoLine() {
        if (this.thisGua.shiIndex == 0) {
            return this.thisGua.line0;
        }
        if (this.thisGua.shiIndex == 1) {
            return this.thisGua.line1;
        }
        if (this.thisGua.shiIndex == 2) {
            return this.thisGua.line2;
        }
        if (this.thisGua.shiIndex == 3) {
            return this.thisGua.line3;
        }
        if (this.thisGua.shiIndex == 4) {
            return this.thisGua.line4;
        }
        if (this.thisGua.shiIndex == 5) {
            return this.thisGua.line5;
        }
        return null;
    }

    /**
     * Same mapping as getShiYaoLine but keyed by yingIndex; null skips the ying empty-line row.
     */
    public String getYingYaoLine() {
        if (this.thisGua.yingIndex == 0) {
            return this.thisGua.line0;
        }
        if (this.thisGua.yingIndex == 1) {
            return this.thisGua.line1;
        }
        if (this.thisGua.yingIndex == 2) {
            return this.thisGua.line2;
        }
        if (this.thisGua.yingIndex == 3) {
            return this.thisGua.line3;
        }
        if (this.thisGua.yingIndex == 4) {
            return this.thisGua.line4;
        }
        if (this.thisGua.yingIndex == 5) {
            return this.thisGua.line5;
        }
        return null;
    }
}
