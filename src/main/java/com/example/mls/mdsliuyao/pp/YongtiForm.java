/*
 * Renders a hexagram detail screen from values held in the static LiuYaoState. onCreate fills a
 * header with a time line, a two-row key and a name, and then builds the hexagram rows, but only
 * when the yin line drawable loads. Those rows come from a GuaViewBuilder made from
 * LiuYaoState.inputGua: three six-character codes are derived from it, each looked up in a local
 * 64-entry Hexagram table by binaryCode for its name, and each drawn through
 * builder.createItemView. populateSecondLayout adds two more derived codes in a second container,
 * and populateYaoNames then fills up to five clickable name rows from yaoList, whose content rows
 * open and close through toggleYaoContent. The calls must run in that order, since each later step
 * reads views and the builder that an earlier step assigned.
 */
package com.example.mls.mdsliuyao.pp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtil;
import app.belvabex.GanZhiTables;
import app.mds.lib.core.gua.Hexagram;
import app.belvabex.LiuYaoState;
import app.belvabex.TextPair;
import app.belvabex.YongtiFifthYaoToggleListener;
import app.belvabex.YongtiFirstYaoToggleListener;
import app.belvabex.YongtiFourthYaoToggleListener;
import app.belvabex.YongtiSecondYaoToggleListener;
import app.belvabex.YongtiThirdYaoToggleListener;
import app.belvabex.YongtiCloseListener;
import app.belvabex.YongtiMoreClickListener;
import app.analysis.net.GuaCodeConverter;
import app.analysis.net.GuaViewBuilder;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

/**
 * Activity whose public fields hold the state shared between onCreate, populateSecondLayout,
 * populateYaoNames and the static helpers, which take a YongtiForm as their argument and act on it
 * from outside the instance.
 */
public class YongtiForm extends Activity {

    /**
     * The two line drawables are loaded in onCreate and passed to the GuaViewBuilder. The yin
     * drawable also gates all hexagram building: when it is null, yaoList, ytMore and
     * yongtiBuilder keep their null defaults.
     */
    public Drawable yaoGuaYinDraw, yaoGuaYangDraw;
    /**
     * Container for the second set of hexagram rows. It is looked up and filled by
     * populateSecondLayout and shown or hidden by toggleSecondLayoutVisibility, so it stays null
     * until populateSecondLayout has passed its builder check.
     */
    public LinearLayout ytItem2 = null;
    /**
     * Mirrors whether ytItem2 is meant to be visible. populateSecondLayout sets it to true after
     * filling the container, so the first toggle after that hides the container.
     */
    public boolean ytSecondLayoutShow = false;
    /**
     * Clickable text that carries a YongtiMoreClickListener. Both the toggle helper and
     * populateSecondLayout rewrite its text, which assumes onCreate assigned it inside the
     * drawable branch.
     */
    public TextView ytMore = null;


    /**
     * Builder created once in onCreate. populateSecondLayout returns early while it is null, which
     * also guarantees that ytMore and the drawables were set before that method touches them.
     */
    public GuaViewBuilder yongtiBuilder = null;

    /**
     * Five flag/TextView pairs, one for each line-text row. Each flag records whether its content
     * view is currently VISIBLE, and each view is assigned only in populateYaoNames when yaoList
     * has enough entries.
     */
    public boolean expandedOne = false;
    public TextView yaoContentTvOne = null;
    public boolean expandedTwo = false;
    public TextView yaoContentTvTwo = null;
    public boolean expandedThree = false;
    public TextView yaoContentTvThree = null;
    public boolean expandedFour = false;
    public TextView yaoContentTvFour = null;
    public boolean expandedFive = false;
    public TextView yaoContentTvFive = null;

    /**
     * List handed to the GuaViewBuilder constructor and read afterwards by populateYaoNames, which
     * uses at most its first five TextPair entries as name/content pairs.
     */
    public ArrayList<TextPair> yaoList = null;


    /**
     * Flips the second container between GONE and VISIBLE and keeps ytSecondLayoutShow in step
     * with it. It needs ytItem2 and ytMore to be non-null, which holds only after
     * populateSecondLayout has run past its null check.
     */
    public static void toggleSecondLayoutVisibility( YongtiForm form ) {
        if ( form.ytSecondLayoutShow ){
            form.ytItem2.setVisibility( View.GONE );
            form.ytMore.setText( "" );
            form.ytSecondLayoutShow = false;
        } else {
            form.ytItem2.setVisibility( View.VISIBLE );
            form.ytMore.setText( "" );
            form.ytSecondLayoutShow = true;
        }
    }

    /**
     * Finishes the given form, ending the activity the same way the back arrow's
     * YongtiCloseListener is wired to reach from onCreate.
     */
    public static void closeForm( YongtiForm form ){
        form.finish();
    }

    /**
     * Everything is built synchronously here. The header is filled first, then the hexagram rows
     * are built if the yin drawable loaded, and finally populateSecondLayout and populateYaoNames
     * run, in that order, because both depend on fields set in the drawable branch.
     */
    @Override public void onCreate( Bundle savedInfo ){
        super.onCreate( savedInfo );
        // The layout must be inflated before any findViewById below, because every later lookup in
        // this class reads ids from activity_yongti_form.
        setContentView( R.layout.activity_yongti_form );

        // The back arrow closes the screen through a listener that is given this form.
        ImageView backButton= (ImageView) findViewById( R.id.yongti_form_title_back_iv);
        backButton.setOnClickListener( new YongtiCloseListener( this ) );

        TextView questionTimeText = (TextView) findViewById( R.id.yao_qustion_time_tv );
        TextView questionYearText = (TextView) findViewById( R.id.liuyao_year_key_tv );

        // The time line is built by chaining AppUtil.appendPair calls, each fed a fresh builder
        // over the text so far, with LiuYaoState.month, day, hour, minute and summary in that
        // order, each followed by its own suffix string.
        String qTime = AppUtil.appendPair( AppUtil.newBuilder( "" ), LiuYaoState.month, "月" );
        qTime = AppUtil.appendPair( AppUtil.newBuilder( qTime ), LiuYaoState.day, "日" );
        qTime = AppUtil.appendPair( AppUtil.newBuilder( qTime ), LiuYaoState.hour, "时" );
        qTime = AppUtil.appendPair( AppUtil.newBuilder( qTime ), LiuYaoState.minute, "分\n农历" );
        qTime = AppUtil.appendPair( AppUtil.newBuilder( qTime ), LiuYaoState.summary, "年" );
        // Continues the text with title, note and extraNote, each with the separators shown, and
        // ends with a comma and a space. AppUtil.appendSubstring then receives this builder, so
        // its final text depends on both calls.
        StringBuilder qTimeBuilder = AppUtil.concatBuilder( qTime, "" )
                .append( LiuYaoState.title )
                .append( "月" )
                .append( LiuYaoState.note )
                .append( "" )
                .append( LiuYaoState.extraNote )
                .append( ", ");

        // AppUtil.appendSubstring is passed LiuYaoState.detail with the bounds 1 and 2, together
        // with the builder and a suffix, and its result becomes the time text.
        questionTimeText.setText( AppUtil.appendSubstring( LiuYaoState.detail, 1, 2, qTimeBuilder, "时" ) );

        String qYKey = "";




        // The four values read here are each used as two-character strings: first character for
        // the upper row of the key and second for the lower row. Any of them shorter than two
        // characters makes the substring calls below throw StringIndexOutOfBoundsException.
        String yearGanZhi = LiuYaoState.remark;
        String monthGanZhi = LiuYaoState.thisGua;
        String dayGanZhi = LiuYaoState.toGua;
        String hourGanZhi = LiuYaoState.detail;

        // GanZhiTables.getVoidBranches is keyed only by the value stored in dayGanZhi, and its
        // result is appended at the end of the key in parentheses.
        String voidNums = GanZhiTables.getVoidBranches( dayGanZhi );

        // The first row is the first character of each value, in the order year, month, day, hour.
        // With placeholder values "AB", "CD", "EF" and "GH", this row becomes "ACEG".
        qYKey += yearGanZhi.substring( 0, 1 );
        qYKey += monthGanZhi.substring( 0, 1 );
        qYKey += dayGanZhi.substring( 0, 1 );
        qYKey += hourGanZhi.substring( 0, 1 );

        // Second characters of the same four values, later separated by single spaces. With the
        // same placeholders they give "B D F H".
        String years = yearGanZhi.substring( 1, 2 );
        String months = monthGanZhi.substring( 1, 2 );
        String days = dayGanZhi.substring( 1, 2 );
        String hours = hourGanZhi.substring( 1, 2 );

        // Joins the first row, a newline and the spaced second row, then appends the void result.
        // The placeholder example yields "ACEG", a line break, and "B D F H (空 " followed by
        // voidNums and ")".
        qYKey = AppUtil.newBuilder( AppUtil.concat( qYKey, "\n" ) ).append( years ).append( " " ).append( months ).append( " " ).append( days ).append( " " ).append( hours ).toString() + " (空 " + voidNums + ")";


        questionYearText.setText( qYKey );

        String qBack = "";


        // qBack is chosen by LiuYaoState.inputType, and the style row further down is made visible
        // and filled only when qBack has more than one character.
        int type = LiuYaoState.inputType;

        LinearLayout qStyleItem = (LinearLayout) findViewById( R.id.yao_qg_styple_ll );

        if ( type == 3 ){
            qBack = "";
        }

        if ( type == 4 ){
            qBack = "";
        }

        if ( type == 5 ){
            qBack = "";
        }

        // The length test keeps the style row at its layout-defined visibility when qBack is empty
        // or a single character.
        if ( qBack.length() > 1 ){
            qStyleItem.setVisibility( View.VISIBLE );
            TextView typeStyle = (TextView) findViewById( R.id.yao_qg_styple_tv );
            typeStyle.setText( qBack );
        }


        // The asker's name is copied as is from LiuYaoState.name.
        TextView whoAsked = (TextView) findViewById( R.id.yao_qustion_for_tv );
        whoAsked.setText(LiuYaoState.name);

        // Both drawables are fetched by resource id; the branch below tests only the yin one.
        yaoGuaYinDraw = getResources().getDrawable( R.drawable.yinyao );
        yaoGuaYangDraw = getResources().getDrawable( R.drawable.yangyao );


        // All hexagram rows, the builder, yaoList and ytMore are created only inside this branch.
        // When it is skipped, populateSecondLayout returns at once, but populateYaoNames still
        // reads yaoList.
        if ( yaoGuaYinDraw != null ){

            // The list is created empty and shared with the GuaViewBuilder below; populateYaoNames
            // reads it after both layouts have been built.
            yaoList = new ArrayList<TextPair>();

            // ytMore is bound before any layout is filled, so the text resets in
            // populateSecondLayout and in the toggle find it assigned.
            ytMore = (TextView) findViewById( R.id.yongti_form_more_tv );
            ytMore.setOnClickListener( new YongtiMoreClickListener( YongtiForm.this ) );

            LinearLayout ytItem = (LinearLayout) findViewById( R.id.yongti_form_yt1_ll1 );

            Hexagram entryA1 = new Hexagram( "乾为天", "乾宫", "111111", 5, 2, "子孙子水", "妻财寅木", "父母辰土", "官鬼午火", "兄弟申金", "父母戌土", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryA2 = new Hexagram( "天风姤", "乾宫", "211111", 0, 3, "父母丑土", "子孙亥水", "兄弟酉金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", -1, "", 0, 0, 0, 0 );
            Hexagram entryA3 = new Hexagram( "天山遁", "乾宫", "221111", 1, 4, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", 0, "子孙子水", 0, 0, 0, 0 );
            Hexagram entryA4 = new Hexagram( "天地否", "乾宫", "222111", 2, 5, "父母未土", "官鬼巳火", "妻财卯木", "官鬼午火", "兄弟申金", "父母戌土", -1, "", 0, "子孙子水", 0, 1, 0, 0 );
            Hexagram entryA5 = new Hexagram( "风地观", "乾宫", "222211", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "父母未土", "官鬼巳火", "妻财卯木", 4, "兄弟申金", 0, "子孙子水", 0, 0, 0, 0 );
            Hexagram entryA6 = new Hexagram( "山地剥", "乾宫", "222221", 4, 1, "父母未土", "官鬼巳火", "妻财卯木", "父母戌土", "子孙子水", "妻财寅木", 4, "兄弟申金", -1, "", 0, 0, 0, 0 );
            Hexagram entryA7 = new Hexagram( "火地晋", "乾宫", "222121", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", 0, "子孙子水", 0, 0, 1, 0 );
            Hexagram entryA8 = new Hexagram( "火天大有", "乾宫", "111121", 2, 5, "子孙子水", "妻财寅木", "父母辰土", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", -1, "", 0, 0, 0, 1 );
            Hexagram entryB1 = new Hexagram( "兑为泽", "兑宫", "112112", 5, 2, "官鬼巳火", "妻财卯木", "父母丑土", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryB2 = new Hexagram( "泽水困", "兑宫", "212112", 0, 3, "妻财寅木", "父母辰土", "官鬼午火", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 1, 0, 0 );
            Hexagram entryB3 = new Hexagram( "泽地萃", "兑宫", "222112", 1, 4, "父母未土", "官鬼巳火", "妻财卯木", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 0, 0, 0 );
            Hexagram entryB4 = new Hexagram( "泽山咸", "兑宫", "221112", 2, 5, "父母辰土", "官鬼午火", "兄弟申金", "子孙亥水", "兄弟酉金", "父母未土", 1, "妻财卯木", -1, "", 0, 0, 0, 0 );
            Hexagram entryB5 = new Hexagram( "水山蹇", "兑宫", "221212", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "兄弟申金", "父母戌土", "子孙子水", 1, "妻财卯木", -1, "", 0, 0, 0, 0 );
            Hexagram entryB6 = new Hexagram( "地山谦", "兑宫", "221222", 4, 1, "父母辰土", "官鬼午火", "兄弟申金", "父母丑土", "子孙亥水", "兄弟酉金", 1, "妻财卯木", -1, "", 0, 0, 0, 0 );
            Hexagram entryB7 = new Hexagram( "雷山小过", "兑宫", "221122", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", 1, "妻财卯木", 0, 0, 1, 0 );
            Hexagram entryB8 = new Hexagram( "雷泽归妹", "兑宫", "112122", 2, 5, "官鬼巳火", "妻财卯木", "父母丑土", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", -1, "", 0, 0, 0, 1 );
            Hexagram entryC1 = new Hexagram( "离为火", "离宫", "121121", 5, 2, "父母卯木", "子孙丑土", "官鬼亥水", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryC2 = new Hexagram( "火山旅", "离宫", "221121", 0, 3, "子孙辰土", "兄弟午火", "妻财申金", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", 0, "父母卯木", 0, 1, 0, 0 );
            Hexagram entryC3 = new Hexagram( "火风鼎", "离宫", "211121", 1, 4, "子孙丑土", "官鬼亥水", "妻财酉金", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", 0, "父母卯木", 0, 0, 0, 0 );
            Hexagram entryC4 = new Hexagram( "火水未济", "离宫", "212121", 2, 5, "父母寅木", "子孙辰土", "兄弟午火", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", -1, "", 0, 0, 0, 0 );
            Hexagram entryC5 = new Hexagram( "山水蒙", "离宫", "212221", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "子孙戌土", "官鬼子水", "父母寅木", 3, "妻财酉金", -1, "", 0, 0, 0, 0 );
            Hexagram entryC6 = new Hexagram( "风水涣", "离宫", "212211", 4, 1, "父母寅木", "子孙辰土", "兄弟午火", "子孙未土", "兄弟巳火", "父母卯木", 3, "妻财酉金", 2, "官鬼亥水", 0, 0, 0, 0 );
            Hexagram entryC7 = new Hexagram( "天水讼", "离宫", "212111", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "兄弟午火", "妻财申金", "子孙戌土", 2, "官鬼亥水", -1, "", 0, 0, 1, 0 );
            Hexagram entryC8 = new Hexagram( "天火同人", "离宫", "121111", 2, 5, "父母卯木", "子孙丑土", "官鬼亥水", "兄弟午火", "妻财申金", "子孙戌土", -1, "", -1, "", 0, 0, 0, 1 );
            Hexagram entryD1 = new Hexagram( "震为雷", "震宫", "122122", 5, 2, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryD2 = new Hexagram( "雷地豫", "震宫", "222122", 0, 3, "妻财未土", "子孙巳火", "兄弟卯木", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 1, 0, 0 );
            Hexagram entryD3 = new Hexagram( "雷水解", "震宫", "212122", 1, 4, "兄弟寅木", "妻财辰土", "子孙午火", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 0, 0, 0 );
            Hexagram entryD4 = new Hexagram( "雷风恒", "震宫", "211122", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "子孙午火", "官鬼申金", "妻财戌土", 1, "兄弟寅木", -1, "", 0, 0, 0, 0 );
            Hexagram entryD5 = new Hexagram( "地风升", "震宫", "211222", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "妻财丑土", "父母亥水", "官鬼酉金", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 );
            Hexagram entryD6 = new Hexagram( "水风井", "震宫", "211212", 4, 1, "妻财丑土", "父母亥水", "官鬼酉金", "官鬼申金", "妻财戌土", "父母子水", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 );
            Hexagram entryD7 = new Hexagram( "泽风大过", "震宫", "211112", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 1, 0 );
            Hexagram entryD8 = new Hexagram( "泽雷随", "震宫", "122112", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", -1, "", 0, 0, 0, 1 );
            Hexagram entryE1 = new Hexagram( "巽为风", "巽宫", "211211", 5, 2, "妻财丑土", "父母亥水", "官鬼酉金", "妻财未土", "子孙巳火", "兄弟卯木", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryE2 = new Hexagram( "风天小畜", "巽宫", "111211", 0, 3, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 );
            Hexagram entryE3 = new Hexagram( "风火家人", "巽宫", "121211", 1, 4, "兄弟卯木", "妻财丑土", "父母亥水", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 );
            Hexagram entryE4 = new Hexagram( "风雷益", "巽宫", "122211", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 );
            Hexagram entryE5 = new Hexagram( "天雷无妄", "巽宫", "122111", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryE6 = new Hexagram( "火雷噬嗑", "巽宫", "122121", 4, 1, "父母子水", "兄弟寅木", "妻财辰土", "官鬼酉金", "妻财未土", "子孙巳火", -1, "", -1, "", 0, 0, 0, 0 );
            Hexagram entryE7 = new Hexagram( "山雷颐", "巽宫", "122221", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", 2, "官鬼酉金", 0, 0, 1, 0 );
            Hexagram entryE8 = new Hexagram( "山风蛊", "巽宫", "211221", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", -1, "", 0, 0, 0, 1 );
            Hexagram entryF1 = new Hexagram( "坎为水", "坎宫", "212212", 5, 2, "子孙寅木", "官鬼辰土", "妻财午火", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryF2 = new Hexagram( "水泽节", "坎宫", "112212", 0, 3, "妻财巳火", "子孙卯木", "官鬼丑土", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 0, 1, 0, 0 );
            Hexagram entryF3 = new Hexagram( "水雷屯", "坎宫", "122212", 1, 4, "兄弟子水", "子孙寅木", "官鬼辰土", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 );
            Hexagram entryF4 = new Hexagram( "水火既济", "坎宫", "121212", 2, 5, "子孙卯木", "官鬼丑土", "兄弟亥水", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 );
            Hexagram entryF5 = new Hexagram( "泽火革", "坎宫", "121112", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "兄弟亥水", "父母酉金", "官鬼未土", 2, "妻财午火", -1, "", 0, 0, 0, 0 );
            Hexagram entryF6 = new Hexagram( "雷火丰", "坎宫", "121122", 4, 1, "子孙卯木", "官鬼丑土", "兄弟亥水", "妻财午火", "父母申金", "官鬼戌土", -1, "", -1, "", 0, 0, 0, 0 );
            Hexagram entryF7 = new Hexagram( "地火明夷", "坎宫", "121222", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "官鬼丑土", "兄弟亥水", "父母酉金", 2, "妻财午火", -1, "", 0, 0, 1, 0 );
            Hexagram entryF8 = new Hexagram( "地水师", "坎宫", "212222", 2, 5, "子孙寅木", "官鬼辰土", "妻财午火", "官鬼丑土", "兄弟亥水", "父母酉金", -1, "", -1, "", 0, 0, 0, 1 );
            Hexagram entryG1 = new Hexagram( "艮为山", "艮宫", "221221", 5, 2, "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", "妻财子水", "官鬼寅木", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryG2 = new Hexagram( "山火贲", "艮宫", "121221", 0, 3, "官鬼卯木", "兄弟丑土", "妻财亥水", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 1, 0, 0 );
            Hexagram entryG3 = new Hexagram( "山天大畜", "艮宫", "111221", 1, 4, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 0, 0, 0 );
            Hexagram entryG4 = new Hexagram( "山泽损", "艮宫", "112221", 2, 5, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", -1, "", 0, 0, 0, 0 );
            Hexagram entryG5 = new Hexagram( "火泽睽", "艮宫", "112121", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "子孙酉金", "兄弟未土", "父母巳火", 4, "妻财子水", -1, "", 0, 0, 0, 0 );
            Hexagram entryG6 = new Hexagram( "天泽履", "艮宫", "112111", 4, 1, "父母巳火", "官鬼卯木", "兄弟丑土", "父母午火", "子孙申金", "兄弟戌土", 4, "妻财子水", -1, "", 0, 0, 0, 0 );
            Hexagram entryG7 = new Hexagram( "风泽中孚", "艮宫", "112211", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", 2, "子孙申金", 0, 0, 1, 0 );
            Hexagram entryG8 = new Hexagram( "风山渐", "艮宫", "221211", 2, 5, "兄弟辰土", "父母午火", "子孙申金", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", -1, "", 0, 0, 0, 1 );
            Hexagram entryH1 = new Hexagram( "坤为地", "坤宫", "222222", 5, 2, "兄弟未土", "父母巳火", "官鬼卯木", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryH2 = new Hexagram( "地雷复", "坤宫", "122222", 0, 3, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 );
            Hexagram entryH3 = new Hexagram( "地泽临", "坤宫", "112222", 1, 4, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 0, 0, 0, 0 );
            Hexagram entryH4 = new Hexagram( "地天泰", "坤宫", "111222", 2, 5, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 );
            Hexagram entryH5 = new Hexagram( "雷天大壮", "坤宫", "111122", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", -1, "", -1, "", 1, 0, 0, 0 );
            Hexagram entryH6 = new Hexagram( "泽天夬", "坤宫", "111112", 4, 1, "妻财子水", "官鬼寅木", "兄弟辰土", "妻财亥水", "子孙酉金", "兄弟未土", 1, "父母巳火", -1, "", 0, 0, 0, 0 );
            Hexagram entryH7 = new Hexagram( "水天需", "坤宫", "111212", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "子孙申金", "兄弟戌土", "妻财子水", 1, "父母巳火", -1, "", 0, 0, 1, 0 );
            Hexagram entryH8 = new Hexagram( "水地比", "坤宫", "222212", 2, 5, "兄弟未土", "父母巳火", "官鬼卯木", "子孙申金", "兄弟戌土", "妻财子水", -1, "", -1, "", 0, 0, 0, 1 );

            Hexagram[] labMap = new Hexagram[]{
                    entryA1,entryA2,entryA3,entryA4,entryA5,entryA6,entryA7,entryA8, entryB1,entryB2,entryB3,entryB4,entryB5,entryB6,entryB7,entryB8,
                    entryC1,entryC2,entryC3,entryC4,entryC5,entryC6,entryC7,entryC8, entryD1,entryD2,entryD3,entryD4,entryD5,entryD6,entryD7,entryD8,
                    entryE1,entryE2,entryE3,entryE4,entryE5,entryE6,entryE7,entryE8, entryF1,entryF2,entryF3,entryF4,entryF5,entryF6,entryF7,entryF8,
                    entryG1,entryG2,entryG3,entryG4,entryG5,entryG6,entryG7,entryG8, entryH1,entryH2,entryH3,entryH4,entryH5,entryH6,entryH7,entryH8
            };

            String prevOneName, prevTwoName, prevThreeName, prevFourName, prevFiveName, prevSixName;
            prevOneName = prevTwoName = prevThreeName = prevFourName = prevFiveName = prevSixName = "";

            ArrayList<String> yaoNames = new ArrayList<String>();

            // Copies the first six characters of the input code, turning '0' into '1' and '3' into
            // '2' and keeping any other character. For example, "013122" becomes "112122".
            // Characters past the sixth are dropped, and an input shorter than six leaves
            // qGuaMoved null.
            String qGua = LiuYaoState.inputGua;
            String qGuaMoved = null;
            if ( qGua.length() >= 6 ){
                qGuaMoved = "";
                for( int i = 0; i < 6; i++ ){
                    char single = qGua.charAt( i );
                    if ( single == '0' ) single = '1';
                    else if ( single == '3' ) single = '2';
                    qGuaMoved += single;
                }
            }

            // The builder receives the activity, the raw and rewritten codes, both drawables and
            // the shared list. Later steps read its code, name and activity fields and call
            // createItemView and addItem on it.
            yongtiBuilder = new GuaViewBuilder( YongtiForm.this, qGua, qGuaMoved,
                    yaoGuaYinDraw, yaoGuaYangDraw, yaoList );


            ytItem.removeAllViews(); // first remove all children views

            GuaViewBuilder builder = this.yongtiBuilder;
            // The yongti_view template supplies four slot containers. In this first layout all
            // four are filled: the current code, the raw line view, the inner code and the
            // converted name code.
            View ytView = builder.activity.getLayoutInflater().inflate( R.layout.yongti_view, null );
            LinearLayout guaItemOne = (LinearLayout) ytView.findViewById( R.id.yongti_v1 );
            LinearLayout guaItemTwo = (LinearLayout) ytView.findViewById( R.id.yongti_v2 );
            LinearLayout guaItemThree = (LinearLayout) ytView.findViewById( R.id.yongti_v3 );
            LinearLayout guaItemFour = (LinearLayout) ytView.findViewById( R.id.yongti_v4 );

            // toGuaCode converts builder.code into the form the table's binaryCode uses. Every
            // binaryCode in the local table is six characters made only of '1' and '2', so a
            // result in any other form finds no entry.
            GuaCodeConverter converter = new GuaCodeConverter();
            String thisGuaCode = converter.toGuaCode( builder.code );
            String innerGuaCode;
            // The inner code is built only from a six-character converted code. Anything else
            // leaves it empty, and then the inner lookup below finds no match.
            if ( thisGuaCode != null && thisGuaCode.length() == 6 ){
                // inner gua: lines 2-4 below lines 3-5
                String yaoTwo = thisGuaCode.substring( 1, 2 );
                String yaoThree = thisGuaCode.substring( 2, 3 );
                String yaoFour = thisGuaCode.substring( 3, 4 );
                String yaoFive = thisGuaCode.substring( 4, 5 );
                // Places characters 2, 3 and 4 under characters 3, 4 and 5 (counted from 1). For
                // example, "121121" has middle characters 2, 1, 1, 2, which give "211" below
                // "112", so the inner code is "211112".
                innerGuaCode = AppUtil.buildString( yaoTwo, yaoThree, yaoFour, yaoThree, yaoFour ).append( yaoFive ).toString();
            } else {
                innerGuaCode = "";
            }
            // The third code comes from builder.name rather than builder.code, passed through the
            // same toGuaCode conversion.
            String changedGuaCode = converter.toGuaCode( builder.name );

            // Lookup table of 64 Hexagram entries. Only binaryCode and name are read in this
            // method; the other constructor arguments are not used here.
            Hexagram[] guaTable = {
                    new Hexagram( "乾为天", "乾宫", "111111", 5, 2, "子孙子水", "妻财寅木", "父母辰土", "官鬼午火", "兄弟申金", "父母戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "天风姤", "乾宫", "211111", 0, 3, "父母丑土", "子孙亥水", "兄弟酉金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "天山遁", "乾宫", "221111", 1, 4, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", 0, "子孙子水", 0, 0, 0, 0 ),
                    new Hexagram( "天地否", "乾宫", "222111", 2, 5, "父母未土", "官鬼巳火", "妻财卯木", "官鬼午火", "兄弟申金", "父母戌土", -1, "", 0, "子孙子水", 0, 1, 0, 0 ),
                    new Hexagram( "风地观", "乾宫", "222211", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "父母未土", "官鬼巳火", "妻财卯木", 4, "兄弟申金", 0, "子孙子水", 0, 0, 0, 0 ),
                    new Hexagram( "山地剥", "乾宫", "222221", 4, 1, "父母未土", "官鬼巳火", "妻财卯木", "父母戌土", "子孙子水", "妻财寅木", 4, "兄弟申金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "火地晋", "乾宫", "222121", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", 0, "子孙子水", 0, 0, 1, 0 ),
                    new Hexagram( "火天大有", "乾宫", "111121", 2, 5, "子孙子水", "妻财寅木", "父母辰土", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "兑为泽", "兑宫", "112112", 5, 2, "官鬼巳火", "妻财卯木", "父母丑土", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "泽水困", "兑宫", "212112", 0, 3, "妻财寅木", "父母辰土", "官鬼午火", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 1, 0, 0 ),
                    new Hexagram( "泽地萃", "兑宫", "222112", 1, 4, "父母未土", "官鬼巳火", "妻财卯木", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "泽山咸", "兑宫", "221112", 2, 5, "父母辰土", "官鬼午火", "兄弟申金", "子孙亥水", "兄弟酉金", "父母未土", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "水山蹇", "兑宫", "221212", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "兄弟申金", "父母戌土", "子孙子水", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "地山谦", "兑宫", "221222", 4, 1, "父母辰土", "官鬼午火", "兄弟申金", "父母丑土", "子孙亥水", "兄弟酉金", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "雷山小过", "兑宫", "221122", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", 1, "妻财卯木", 0, 0, 1, 0 ),
                    new Hexagram( "雷泽归妹", "兑宫", "112122", 2, 5, "官鬼巳火", "妻财卯木", "父母丑土", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "离为火", "离宫", "121121", 5, 2, "父母卯木", "子孙丑土", "官鬼亥水", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "火山旅", "离宫", "221121", 0, 3, "子孙辰土", "兄弟午火", "妻财申金", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", 0, "父母卯木", 0, 1, 0, 0 ),
                    new Hexagram( "火风鼎", "离宫", "211121", 1, 4, "子孙丑土", "官鬼亥水", "妻财酉金", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", 0, "父母卯木", 0, 0, 0, 0 ),
                    new Hexagram( "火水未济", "离宫", "212121", 2, 5, "父母寅木", "子孙辰土", "兄弟午火", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "山水蒙", "离宫", "212221", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "子孙戌土", "官鬼子水", "父母寅木", 3, "妻财酉金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "风水涣", "离宫", "212211", 4, 1, "父母寅木", "子孙辰土", "兄弟午火", "子孙未土", "兄弟巳火", "父母卯木", 3, "妻财酉金", 2, "官鬼亥水", 0, 0, 0, 0 ),
                    new Hexagram( "天水讼", "离宫", "212111", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "兄弟午火", "妻财申金", "子孙戌土", 2, "官鬼亥水", -1, "", 0, 0, 1, 0 ),
                    new Hexagram( "天火同人", "离宫", "121111", 2, 5, "父母卯木", "子孙丑土", "官鬼亥水", "兄弟午火", "妻财申金", "子孙戌土", -1, "", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "震为雷", "震宫", "122122", 5, 2, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "雷地豫", "震宫", "222122", 0, 3, "妻财未土", "子孙巳火", "兄弟卯木", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 1, 0, 0 ),
                    new Hexagram( "雷水解", "震宫", "212122", 1, 4, "兄弟寅木", "妻财辰土", "子孙午火", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "雷风恒", "震宫", "211122", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "子孙午火", "官鬼申金", "妻财戌土", 1, "兄弟寅木", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "地风升", "震宫", "211222", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "妻财丑土", "父母亥水", "官鬼酉金", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 ),
                    new Hexagram( "水风井", "震宫", "211212", 4, 1, "妻财丑土", "父母亥水", "官鬼酉金", "官鬼申金", "妻财戌土", "父母子水", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 ),
                    new Hexagram( "泽风大过", "震宫", "211112", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 1, 0 ),
                    new Hexagram( "泽雷随", "震宫", "122112", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "巽为风", "巽宫", "211211", 5, 2, "妻财丑土", "父母亥水", "官鬼酉金", "妻财未土", "子孙巳火", "兄弟卯木", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "风天小畜", "巽宫", "111211", 0, 3, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "风火家人", "巽宫", "121211", 1, 4, "兄弟卯木", "妻财丑土", "父母亥水", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "风雷益", "巽宫", "122211", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "天雷无妄", "巽宫", "122111", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "火雷噬嗑", "巽宫", "122121", 4, 1, "父母子水", "兄弟寅木", "妻财辰土", "官鬼酉金", "妻财未土", "子孙巳火", -1, "", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "山雷颐", "巽宫", "122221", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", 2, "官鬼酉金", 0, 0, 1, 0 ),
                    new Hexagram( "山风蛊", "巽宫", "211221", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "坎为水", "坎宫", "212212", 5, 2, "子孙寅木", "官鬼辰土", "妻财午火", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "水泽节", "坎宫", "112212", 0, 3, "妻财巳火", "子孙卯木", "官鬼丑土", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 0, 1, 0, 0 ),
                    new Hexagram( "水雷屯", "坎宫", "122212", 1, 4, "兄弟子水", "子孙寅木", "官鬼辰土", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "水火既济", "坎宫", "121212", 2, 5, "子孙卯木", "官鬼丑土", "兄弟亥水", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "泽火革", "坎宫", "121112", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "兄弟亥水", "父母酉金", "官鬼未土", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "雷火丰", "坎宫", "121122", 4, 1, "子孙卯木", "官鬼丑土", "兄弟亥水", "妻财午火", "父母申金", "官鬼戌土", -1, "", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "地火明夷", "坎宫", "121222", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "官鬼丑土", "兄弟亥水", "父母酉金", 2, "妻财午火", -1, "", 0, 0, 1, 0 ),
                    new Hexagram( "地水师", "坎宫", "212222", 2, 5, "子孙寅木", "官鬼辰土", "妻财午火", "官鬼丑土", "兄弟亥水", "父母酉金", -1, "", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "艮为山", "艮宫", "221221", 5, 2, "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", "妻财子水", "官鬼寅木", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "山火贲", "艮宫", "121221", 0, 3, "官鬼卯木", "兄弟丑土", "妻财亥水", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 1, 0, 0 ),
                    new Hexagram( "山天大畜", "艮宫", "111221", 1, 4, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 0, 0, 0 ),
                    new Hexagram( "山泽损", "艮宫", "112221", 2, 5, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "火泽睽", "艮宫", "112121", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "子孙酉金", "兄弟未土", "父母巳火", 4, "妻财子水", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "天泽履", "艮宫", "112111", 4, 1, "父母巳火", "官鬼卯木", "兄弟丑土", "父母午火", "子孙申金", "兄弟戌土", 4, "妻财子水", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "风泽中孚", "艮宫", "112211", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", 2, "子孙申金", 0, 0, 1, 0 ),
                    new Hexagram( "风山渐", "艮宫", "221211", 2, 5, "兄弟辰土", "父母午火", "子孙申金", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", -1, "", 0, 0, 0, 1 ),
                    new Hexagram( "坤为地", "坤宫", "222222", 5, 2, "兄弟未土", "父母巳火", "官鬼卯木", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "地雷复", "坤宫", "122222", 0, 3, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 ),
                    new Hexagram( "地泽临", "坤宫", "112222", 1, 4, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "地天泰", "坤宫", "111222", 2, 5, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 ),
                    new Hexagram( "雷天大壮", "坤宫", "111122", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                    new Hexagram( "泽天夬", "坤宫", "111112", 4, 1, "妻财子水", "官鬼寅木", "兄弟辰土", "妻财亥水", "子孙酉金", "兄弟未土", 1, "父母巳火", -1, "", 0, 0, 0, 0 ),
                    new Hexagram( "水天需", "坤宫", "111212", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "子孙申金", "兄弟戌土", "妻财子水", 1, "父母巳火", -1, "", 0, 0, 1, 0 ),
                    new Hexagram( "水地比", "坤宫", "222212", 2, 5, "兄弟未土", "父母巳火", "官鬼卯木", "子孙申金", "兄弟戌土", "妻财子水", -1, "", -1, "", 0, 0, 0, 1 )
            };

            String[] yaoSlots = { "", "", "", "", "", "" };
            new ArrayList<String>();

            // look up the table entry of each gua code
            Hexagram thisGuaEntry = null;
            // Linear search that keeps the first entry whose binaryCode equals the converted code.
            // The loop bound of 64 matches the table length.
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].binaryCode.equals( thisGuaCode ) ){
                    thisGuaEntry = guaTable[idx];
                    break;
                }
            }
            // Reading name requires a match. When no entry equals thisGuaCode, thisGuaEntry stays
            // null and this line throws NullPointerException, which stops the rest of onCreate.
            String thisGuaText = thisGuaEntry.name;

            // Same search for the inner code. An empty innerGuaCode never equals a six-character
            // binaryCode, so the name read below then throws.
            Hexagram innerGuaEntry = null;
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].binaryCode.equals( innerGuaCode ) ){
                    innerGuaEntry = guaTable[idx];
                    break;
                }
            }
            String innerGuaText = innerGuaEntry.name;

            // Same search for the code converted from builder.name; it too must be one of the 64
            // table codes for the name read to succeed.
            Hexagram changedGuaEntry = null;
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].binaryCode.equals( changedGuaCode ) ){
                    changedGuaEntry = guaTable[idx];
                    break;
                }
            }
            String changedGuaText = changedGuaEntry.name;

            // Each slot is cleared before its single item view is added, so every slot ends up
            // holding exactly one child.
            guaItemOne.removeAllViews();
            guaItemOne.addView( builder.createItemView( thisGuaCode, "", thisGuaText ) );

            guaItemTwo.removeAllViews();
            // The second slot is built straight from the unconverted builder.code rather than from
            // a table entry, using gua_view_item1 with two name views and six line views.
            String rawGua = builder.code;
            View yaoView = builder.activity.getLayoutInflater().inflate( R.layout.gua_view_item1, null );
            TextView guaNameOneTv = (TextView) yaoView.findViewById( R.id.gua_view_item_name1_tv1 );
            TextView guaNameTwoTv = (TextView) yaoView.findViewById( R.id.gua_view_item_name2_tv2 );
            TextView yaoTvOne = (TextView) yaoView.findViewById( R.id.gua_view_item_yao1_tv1 );
            TextView yaoTvTwo = (TextView) yaoView.findViewById( R.id.gua_view_item_yao2_tv2 );
            TextView yaoTvThree = (TextView) yaoView.findViewById( R.id.gua_view_item_yao3_tv3 );
            TextView yaoTvFour = (TextView) yaoView.findViewById( R.id.gua_view_item_yao4_tv4 );
            TextView yaoTvFive = (TextView) yaoView.findViewById( R.id.gua_view_item_yao5_tv5 );
            TextView yaoTvSix = (TextView) yaoView.findViewById( R.id.gua_view_item_yao6_tv6 );
            guaNameOneTv.setText( "" );
            guaNameTwoTv.setText( "" );
            // Each line view is tested against its own character of the raw code, from index 5 for
            // yaoTvSix down to index 0 for yaoTvOne, with separate checks for '0' and '3'. A raw
            // code shorter than six characters makes charAt throw StringIndexOutOfBoundsException.
            if ( rawGua.charAt( 5 ) == '0' ){
                yaoTvSix.setText( "" );
            }
            if ( rawGua.charAt( 5 ) == '3' ){
                yaoTvSix.setText( "" );
            }
            if ( rawGua.charAt( 4 ) == '0' ){
                yaoTvFive.setText( "" );
            }
            if ( rawGua.charAt( 4 ) == '3' ){
                yaoTvFive.setText( "" );
            }
            if ( rawGua.charAt( 3 ) == '0' ){
                yaoTvFour.setText( "" );
            }
            if ( rawGua.charAt( 3 ) == '3' ){
                yaoTvFour.setText( "" );
            }
            if ( rawGua.charAt( 2 ) == '0' ){
                yaoTvThree.setText( "" );
            }
            if ( rawGua.charAt( 2 ) == '3' ){
                yaoTvThree.setText( "" );
            }
            if ( rawGua.charAt( 1 ) == '0' ){
                yaoTvTwo.setText( "" );
            }
            if ( rawGua.charAt( 1 ) == '3' ){
                yaoTvTwo.setText( "" );
            }
            if ( rawGua.charAt( 0 ) == '0' ){
                yaoTvOne.setText( "" );
            }
            if ( rawGua.charAt( 0 ) == '3' ){
                yaoTvOne.setText( "" );
            }
            // The raw line view is attached only after all six character checks have run.
            guaItemTwo.addView( yaoView );

            // The third and fourth slots take the inner and name-derived codes, each paired with
            // its looked-up table name.
            guaItemThree.removeAllViews();
            guaItemThree.addView( builder.createItemView( innerGuaCode, "", innerGuaText ) );

            guaItemFour.removeAllViews();
            guaItemFour.addView( builder.createItemView( changedGuaCode, "", changedGuaText ) );

            // Items are added in the order current, inner, changed. populateSecondLayout later
            // adds inverted and reversed after them on the same builder.
            builder.addItem( thisGuaText );
            builder.addItem( innerGuaText );
            builder.addItem( changedGuaText );

            // The filled template is attached to the first container only at the end, after all
            // four slots are populated.
            ytItem.addView( ytView );

        } // if has image drawable

        // This call has to come after the drawable branch, because it checks yongtiBuilder and
        // then writes to ytMore.
        populateSecondLayout();
        // This call reads yaoList.size(), so it depends on yaoList having been created in the
        // drawable branch.
        populateYaoNames();
    } // onCreate

    /**
     * Builds the second container from two codes derived from builder.code. One is made by passing
     * each converted line through invertYao, and the other by reversing the line order. Each is
     * looked up in the local table, and both are shown in the template's third and fourth slots.
     */
    public final void populateSecondLayout(){
        // A null builder means the drawable branch of onCreate was skipped. In that case ytItem2
        // is never assigned, so toggleSecondLayoutVisibility must not run.
        if (this.yongtiBuilder == null){
            return;
        }

        // The container is looked up here rather than in onCreate, so ytItem2 is assigned only on
        // this path, and it is emptied before the new view is added.
        this.ytItem2 = (LinearLayout) findViewById( R.id.yongti_form_yt2_ll2 );
        this.ytItem2.removeAllViews();

        LinearLayout secondItem = this.ytItem2;
        GuaViewBuilder builder = this.yongtiBuilder;
        // Inflates a fresh copy of the same four-slot template that the first container uses, so
        // the two containers do not share views.
        View ytView = builder.activity.getLayoutInflater().inflate( R.layout.yongti_view, null );
        LinearLayout guaItemOne = (LinearLayout) ytView.findViewById( R.id.yongti_v1 );
        LinearLayout guaItemTwo = (LinearLayout) ytView.findViewById( R.id.yongti_v2 );
        LinearLayout guaItemThree = (LinearLayout) ytView.findViewById( R.id.yongti_v3 );
        LinearLayout guaItemFour = (LinearLayout) ytView.findViewById( R.id.yongti_v4 );

        GuaCodeConverter converter = new GuaCodeConverter();

        // every line inverted
        String gua = builder.code;
        // The length test is made on the raw builder.code, not on the converted code, so the
        // substrings below assume toGuaCode returns at least six characters for a six-character
        // input.
        String invertedGuaCode;
        if ( gua != null && gua.length() == 6 ){
            String code = converter.toGuaCode( gua );
            String yaoOne = code.substring( 0, 1 );
            String yaoTwo = code.substring( 1, 2 );
            String yaoThree = code.substring( 2, 3 );
            String yaoFour = code.substring( 3, 4 );
            String yaoFive = code.substring( 4, 5 );
            String yaoSix = code.substring( 5, 6 );
            String invertedOne = converter.invertYao( yaoOne );
            String invertedTwo = converter.invertYao( yaoTwo );
            String invertedThree = converter.invertYao( yaoThree );
            String invertedFour = converter.invertYao( yaoFour );
            String invertedFive = converter.invertYao( yaoFive );
            String invertedSix = converter.invertYao( yaoSix );
            // Keeps the line order and replaces each of the six converted characters with
            // converter.invertYao of it.
            invertedGuaCode = AppUtil.buildString( invertedOne, invertedTwo, invertedThree, invertedFour, invertedFive ).append( invertedSix ).toString();
        } else {
            invertedGuaCode = "";
        }

        // lines in reverse order
        String guaAgain = builder.code;
        // Same length precondition as the inverted code, applied again to the raw builder.code.
        String reversedGuaCode;
        if ( guaAgain != null && guaAgain.length() == 6 ){
            String code = converter.toGuaCode( guaAgain );
            String yaoOne = code.substring( 0, 1 );
            String yaoTwo = code.substring( 1, 2 );
            String yaoThree = code.substring( 2, 3 );
            String yaoFour = code.substring( 3, 4 );
            String yaoFive = code.substring( 4, 5 );
            // Writes the converted lines from the sixth back to the first. For example, "112122"
            // becomes "221211".
            reversedGuaCode = AppUtil.buildString( code.substring( 5, 6 ), yaoFive, yaoFour, yaoThree, yaoTwo ).append( yaoOne ).toString();
        } else {
            reversedGuaCode = "";
        }

        // A separate copy of the 64-entry table, searched by binaryCode for the two derived codes.
        Hexagram[] guaTable = {
                new Hexagram( "乾为天", "乾宫", "111111", 5, 2, "子孙子水", "妻财寅木", "父母辰土", "官鬼午火", "兄弟申金", "父母戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "天风姤", "乾宫", "211111", 0, 3, "父母丑土", "子孙亥水", "兄弟酉金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "天山遁", "乾宫", "221111", 1, 4, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", 0, "子孙子水", 0, 0, 0, 0 ),
                new Hexagram( "天地否", "乾宫", "222111", 2, 5, "父母未土", "官鬼巳火", "妻财卯木", "官鬼午火", "兄弟申金", "父母戌土", -1, "", 0, "子孙子水", 0, 1, 0, 0 ),
                new Hexagram( "风地观", "乾宫", "222211", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "父母未土", "官鬼巳火", "妻财卯木", 4, "兄弟申金", 0, "子孙子水", 0, 0, 0, 0 ),
                new Hexagram( "山地剥", "乾宫", "222221", 4, 1, "父母未土", "官鬼巳火", "妻财卯木", "父母戌土", "子孙子水", "妻财寅木", 4, "兄弟申金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "火地晋", "乾宫", "222121", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", 0, "子孙子水", 0, 0, 1, 0 ),
                new Hexagram( "火天大有", "乾宫", "111121", 2, 5, "子孙子水", "妻财寅木", "父母辰土", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "兑为泽", "兑宫", "112112", 5, 2, "官鬼巳火", "妻财卯木", "父母丑土", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "泽水困", "兑宫", "212112", 0, 3, "妻财寅木", "父母辰土", "官鬼午火", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 1, 0, 0 ),
                new Hexagram( "泽地萃", "兑宫", "222112", 1, 4, "父母未土", "官鬼巳火", "妻财卯木", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "泽山咸", "兑宫", "221112", 2, 5, "父母辰土", "官鬼午火", "兄弟申金", "子孙亥水", "兄弟酉金", "父母未土", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "水山蹇", "兑宫", "221212", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "兄弟申金", "父母戌土", "子孙子水", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "地山谦", "兑宫", "221222", 4, 1, "父母辰土", "官鬼午火", "兄弟申金", "父母丑土", "子孙亥水", "兄弟酉金", 1, "妻财卯木", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "雷山小过", "兑宫", "221122", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", 1, "妻财卯木", 0, 0, 1, 0 ),
                new Hexagram( "雷泽归妹", "兑宫", "112122", 2, 5, "官鬼巳火", "妻财卯木", "父母丑土", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "离为火", "离宫", "121121", 5, 2, "父母卯木", "子孙丑土", "官鬼亥水", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "火山旅", "离宫", "221121", 0, 3, "子孙辰土", "兄弟午火", "妻财申金", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", 0, "父母卯木", 0, 1, 0, 0 ),
                new Hexagram( "火风鼎", "离宫", "211121", 1, 4, "子孙丑土", "官鬼亥水", "妻财酉金", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", 0, "父母卯木", 0, 0, 0, 0 ),
                new Hexagram( "火水未济", "离宫", "212121", 2, 5, "父母寅木", "子孙辰土", "兄弟午火", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "山水蒙", "离宫", "212221", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "子孙戌土", "官鬼子水", "父母寅木", 3, "妻财酉金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "风水涣", "离宫", "212211", 4, 1, "父母寅木", "子孙辰土", "兄弟午火", "子孙未土", "兄弟巳火", "父母卯木", 3, "妻财酉金", 2, "官鬼亥水", 0, 0, 0, 0 ),
                new Hexagram( "天水讼", "离宫", "212111", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "兄弟午火", "妻财申金", "子孙戌土", 2, "官鬼亥水", -1, "", 0, 0, 1, 0 ),
                new Hexagram( "天火同人", "离宫", "121111", 2, 5, "父母卯木", "子孙丑土", "官鬼亥水", "兄弟午火", "妻财申金", "子孙戌土", -1, "", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "震为雷", "震宫", "122122", 5, 2, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "雷地豫", "震宫", "222122", 0, 3, "妻财未土", "子孙巳火", "兄弟卯木", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 1, 0, 0 ),
                new Hexagram( "雷水解", "震宫", "212122", 1, 4, "兄弟寅木", "妻财辰土", "子孙午火", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "雷风恒", "震宫", "211122", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "子孙午火", "官鬼申金", "妻财戌土", 1, "兄弟寅木", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "地风升", "震宫", "211222", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "妻财丑土", "父母亥水", "官鬼酉金", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 ),
                new Hexagram( "水风井", "震宫", "211212", 4, 1, "妻财丑土", "父母亥水", "官鬼酉金", "官鬼申金", "妻财戌土", "父母子水", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0 ),
                new Hexagram( "泽风大过", "震宫", "211112", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 1, 0 ),
                new Hexagram( "泽雷随", "震宫", "122112", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "巽为风", "巽宫", "211211", 5, 2, "妻财丑土", "父母亥水", "官鬼酉金", "妻财未土", "子孙巳火", "兄弟卯木", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "风天小畜", "巽宫", "111211", 0, 3, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "风火家人", "巽宫", "121211", 1, 4, "兄弟卯木", "妻财丑土", "父母亥水", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "风雷益", "巽宫", "122211", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "天雷无妄", "巽宫", "122111", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "火雷噬嗑", "巽宫", "122121", 4, 1, "父母子水", "兄弟寅木", "妻财辰土", "官鬼酉金", "妻财未土", "子孙巳火", -1, "", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "山雷颐", "巽宫", "122221", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", 2, "官鬼酉金", 0, 0, 1, 0 ),
                new Hexagram( "山风蛊", "巽宫", "211221", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "坎为水", "坎宫", "212212", 5, 2, "子孙寅木", "官鬼辰土", "妻财午火", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "水泽节", "坎宫", "112212", 0, 3, "妻财巳火", "子孙卯木", "官鬼丑土", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 0, 1, 0, 0 ),
                new Hexagram( "水雷屯", "坎宫", "122212", 1, 4, "兄弟子水", "子孙寅木", "官鬼辰土", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "水火既济", "坎宫", "121212", 2, 5, "子孙卯木", "官鬼丑土", "兄弟亥水", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "泽火革", "坎宫", "121112", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "兄弟亥水", "父母酉金", "官鬼未土", 2, "妻财午火", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "雷火丰", "坎宫", "121122", 4, 1, "子孙卯木", "官鬼丑土", "兄弟亥水", "妻财午火", "父母申金", "官鬼戌土", -1, "", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "地火明夷", "坎宫", "121222", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "官鬼丑土", "兄弟亥水", "父母酉金", 2, "妻财午火", -1, "", 0, 0, 1, 0 ),
                new Hexagram( "地水师", "坎宫", "212222", 2, 5, "子孙寅木", "官鬼辰土", "妻财午火", "官鬼丑土", "兄弟亥水", "父母酉金", -1, "", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "艮为山", "艮宫", "221221", 5, 2, "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", "妻财子水", "官鬼寅木", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "山火贲", "艮宫", "121221", 0, 3, "官鬼卯木", "兄弟丑土", "妻财亥水", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 1, 0, 0 ),
                new Hexagram( "山天大畜", "艮宫", "111221", 1, 4, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 0, 0, 0 ),
                new Hexagram( "山泽损", "艮宫", "112221", 2, 5, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "火泽睽", "艮宫", "112121", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "子孙酉金", "兄弟未土", "父母巳火", 4, "妻财子水", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "天泽履", "艮宫", "112111", 4, 1, "父母巳火", "官鬼卯木", "兄弟丑土", "父母午火", "子孙申金", "兄弟戌土", 4, "妻财子水", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "风泽中孚", "艮宫", "112211", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", 2, "子孙申金", 0, 0, 1, 0 ),
                new Hexagram( "风山渐", "艮宫", "221211", 2, 5, "兄弟辰土", "父母午火", "子孙申金", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", -1, "", 0, 0, 0, 1 ),
                new Hexagram( "坤为地", "坤宫", "222222", 5, 2, "兄弟未土", "父母巳火", "官鬼卯木", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "地雷复", "坤宫", "122222", 0, 3, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 ),
                new Hexagram( "地泽临", "坤宫", "112222", 1, 4, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "地天泰", "坤宫", "111222", 2, 5, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0 ),
                new Hexagram( "雷天大壮", "坤宫", "111122", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", -1, "", -1, "", 1, 0, 0, 0 ),
                new Hexagram( "泽天夬", "坤宫", "111112", 4, 1, "妻财子水", "官鬼寅木", "兄弟辰土", "妻财亥水", "子孙酉金", "兄弟未土", 1, "父母巳火", -1, "", 0, 0, 0, 0 ),
                new Hexagram( "水天需", "坤宫", "111212", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "子孙申金", "兄弟戌土", "妻财子水", 1, "父母巳火", -1, "", 0, 0, 1, 0 ),
                new Hexagram( "水地比", "坤宫", "222212", 2, 5, "兄弟未土", "父母巳火", "官鬼卯木", "子孙申金", "兄弟戌土", "妻财子水", -1, "", -1, "", 0, 0, 0, 1 )
        };

        String[] yaoSlots = new String[6];
        yaoSlots[0] = "";
        yaoSlots[1] = "";
        yaoSlots[2] = "";
        yaoSlots[3] = "";
        yaoSlots[4] = "";
        yaoSlots[5] = "";
        new ArrayList<String>();

        // First-match search for the inverted code. The converted codes must stay within the
        // table's six-character '1'/'2' codes, or invertedEntry remains null and the name read
        // below throws NullPointerException.
        Hexagram invertedEntry = null;
        for ( int idx = 0; idx < 64; idx++ ){
            if ( guaTable[idx].binaryCode.equals( invertedGuaCode ) ){
                invertedEntry = guaTable[idx];
                break;
            }
        }
        String invertedText = invertedEntry.name;

        // Same search for the reversed code. An empty reversedGuaCode matches no entry.
        Hexagram reversedEntry = null;
        for ( int idx = 0; idx < 64; idx++ ){
            if ( guaTable[idx].binaryCode.equals( reversedGuaCode ) ){
                reversedEntry = guaTable[idx];
                break;
            }
        }
        String reversedText = reversedEntry.name;

        // Only slots three and four are used here: the first two are hidden rather than removed,
        // so the second container shows just the inverted and reversed rows.
        guaItemOne.setVisibility( View.GONE );
        guaItemTwo.setVisibility( View.GONE );
        guaItemThree.removeAllViews();
        guaItemThree.addView( builder.createItemView( invertedGuaCode, "", invertedText ) );
        guaItemFour.removeAllViews();
        guaItemFour.addView( builder.createItemView( reversedGuaCode, "", reversedText ) );
        // Adds the inverted and reversed names after the three items added in onCreate, giving
        // five addItem calls in total when both methods run.
        builder.addItem( invertedText );
        builder.addItem( reversedText );
        // The view is attached to ytItem2 after every slot is filled.
        secondItem.addView( ytView );

        // Resets the more text and marks the container as shown, so the next call to
        // toggleSecondLayoutVisibility sets ytItem2 to GONE.
        ytMore.setText( "" );
        ytSecondLayoutShow = true;
    }

    /**
     * Static entry point that forwards the row number to the given form's toggleYaoContent.
     */
    public static void toggleYaoContentOf( YongtiForm form, int no ){
        form.toggleYaoContent( no );
    }

    /**
     * Flips the row selected by no, from 0 to 4, between VISIBLE and GONE and records the new
     * state in the matching expanded flag. Values outside 0 to 4 change nothing. The matching
     * content TextView must have been assigned by populateYaoNames, or setVisibility throws
     * NullPointerException.
     */
    public final void toggleYaoContent( int no ){

        // Row 0 pairs expandedOne with yaoContentTvOne. The flag starts false, so the first call
        // shows the view and the next call hides it.
        if ( no == 0 ){
            if ( !expandedOne ){
                expandedOne = true;
                yaoContentTvOne.setVisibility( View.VISIBLE );
            } else {
                expandedOne = false;
                yaoContentTvOne.setVisibility( View.GONE );
            }
        }

        // Row 1 pairs expandedTwo with yaoContentTvTwo, using the same show-then-hide cycle.
        if ( no == 1 ){
            if ( !expandedTwo ){
                expandedTwo = true;
                yaoContentTvTwo.setVisibility( View.VISIBLE );
            } else {
                expandedTwo = false;
                yaoContentTvTwo.setVisibility( View.GONE );
            }
        }

        // Row 2 pairs expandedThree with yaoContentTvThree.
        if ( no == 2 ){
            if ( !expandedThree ){
                expandedThree = true;
                yaoContentTvThree.setVisibility( View.VISIBLE );
            } else {
                expandedThree = false;
                yaoContentTvThree.setVisibility( View.GONE );
            }
        }

        // Row 3 pairs expandedFour with yaoContentTvFour.
        if ( no == 3 ){
            if ( !expandedFour ){
                expandedFour = true;
                yaoContentTvFour.setVisibility( View.VISIBLE );
            } else {
                expandedFour = false;
                yaoContentTvFour.setVisibility( View.GONE );
            }
        }

        // Row 4 pairs expandedFive with yaoContentTvFive, the last row this method handles.
        if ( no == 4 ){
            if ( !expandedFive ){
                expandedFive = true;
                yaoContentTvFive.setVisibility( View.VISIBLE );
            } else {
                expandedFive = false;
                yaoContentTvFive.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Fills up to five name/content rows from the first five entries of yaoList, in list order.
     * For each row, the content TextView is bound whenever the list is long enough, but the name
     * text, content text and click listener are set only when that entry's second value is
     * non-null.
     */
    public final void populateYaoNames(){
        // The size decides how many rows are filled. For example, a size of 3 fills rows 1 to 3
        // and leaves rows 4 and 5 and their fields untouched, with their content views still null.
        int yaoAdded = yaoList.size();
        // Row 1 uses entry 0: first becomes the name and second the content. Its
        // YongtiFirstYaoToggleListener is attached to the name view only.
        if ( yaoAdded > 0 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc1_name_tv1 );
            yaoContentTvOne = (TextView) findViewById( R.id.yongti_form_yc1_tv1 );
            String mYaoCiContent = yaoList.get( 0 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvOne.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 0 ).first );
                mNameTv.setOnClickListener( new YongtiFirstYaoToggleListener( YongtiForm.this ) );
            }
        }

        // Row 2 uses entry 1 and attaches YongtiSecondYaoToggleListener when the content is
        // non-null.
        if ( yaoAdded > 1 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc2_name_tv2 );
            yaoContentTvTwo = (TextView) findViewById( R.id.yongti_form_yc2_tv2 );
            String mYaoCiContent = yaoList.get( 1 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvTwo.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 1 ).first );
                mNameTv.setOnClickListener( new YongtiSecondYaoToggleListener( YongtiForm.this ) );
            }
        }

        // Row 3 uses entry 2, with the same null check on its second value before anything is
        // shown.
        if ( yaoAdded > 2 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc3_name_tv3 );
            yaoContentTvThree = (TextView) findViewById( R.id.yongti_form_yc3_tv3 );
            String mYaoCiContent = yaoList.get( 2 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvThree.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 2 ).first );
                mNameTv.setOnClickListener( new YongtiThirdYaoToggleListener( YongtiForm.this ) );
            }
        }

        // Row 4 uses entry 3 and its own listener class.
        if ( yaoAdded > 3 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc4_name_tv4 );
            yaoContentTvFour = (TextView) findViewById( R.id.yongti_form_yc4_tv4 );
            String mYaoCiContent = yaoList.get( 3 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvFour.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 3 ).first );
                mNameTv.setOnClickListener( new YongtiFourthYaoToggleListener( YongtiForm.this ) );
            }
        }

        // Row 5 uses entry 4. Entries past the fifth are never read.
        if ( yaoAdded > 4 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc5_name_tv5 );
            yaoContentTvFive = (TextView) findViewById( R.id.yongti_form_yc5_tv5 );
            String mYaoCiContent = yaoList.get( 4 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvFive.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 4 ).first );
                mNameTv.setOnClickListener( new YongtiFifthYaoToggleListener( YongtiForm.this ) );
            }
        }
    }

}
