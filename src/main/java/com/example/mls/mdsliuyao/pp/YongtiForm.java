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
import app.belvabex.HexagramEntry;
import app.belvabex.LiuYaoState;
import app.belvabex.TextPair;
import app.belvabex.YongtiAddFifthListener;
import app.belvabex.YongtiAddFirstListener;
import app.belvabex.YongtiAddFourthListener;
import app.belvabex.YongtiAddSecondListener;
import app.belvabex.YongtiAddThirdListener;
import app.belvabex.YongtiBListener;
import app.belvabex.YongtiClickListener;
import app.analysis.net.GuaCodeConverter;
import app.analysis.net.GuaViewBuilder;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

public class YongtiForm extends Activity {

    public Drawable yaoGuaYinDraw, yaoGuaYangDraw;
    public LinearLayout ytItem2 = null;
    public boolean ytSecondLayoutShow = false;
    public TextView ytMore = null;


    public GuaViewBuilder yongtiBuilder = null;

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

    public ArrayList<TextPair> yaoList = null;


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

    public static void closeForm( YongtiForm form ){
        form.finish();
    }

    @Override public void onCreate( Bundle savedInfo ){
        super.onCreate( savedInfo );
        setContentView( R.layout.activity_yongti_form );

        ImageView backButton= (ImageView) findViewById( R.id.yongti_form_title_back_iv);
        backButton.setOnClickListener( new YongtiBListener( this ) );

        TextView questionTimeText = (TextView) findViewById( R.id.yao_qustion_time_tv );
        TextView questionYearText = (TextView) findViewById( R.id.liuyao_year_key_tv );

        String qTime = AppUtil.concatToString( AppUtil.newBuilder( "" ), LiuYaoState.month, "" );
        qTime = AppUtil.concatToString( AppUtil.newBuilder( qTime ), LiuYaoState.day, "" );
        qTime = AppUtil.concatToString( AppUtil.newBuilder( qTime ), LiuYaoState.hour, "" );
        qTime = AppUtil.concatToString( AppUtil.newBuilder( qTime ), LiuYaoState.minute, "" );
        qTime = AppUtil.concatToString( AppUtil.newBuilder( qTime ), LiuYaoState.summary, "" );
        StringBuilder qTimeBuilder = AppUtil.builderOf( qTime, "" )
                .append( LiuYaoState.title )
                .append( "" )
                .append( LiuYaoState.note )
                .append( "" )
                .append( LiuYaoState.extraNote )
                .append( ", ");

        questionTimeText.setText( AppUtil.appendSubstring( LiuYaoState.detail, 1, 2, qTimeBuilder, "" ) );

        String qYKey = "";




        String yearGanZhi = LiuYaoState.remark;
        String monthGanZhi = LiuYaoState.thisGua;
        String dayGanZhi = LiuYaoState.toGua;
        String hourGanZhi = LiuYaoState.detail;

        String voidNums = GanZhiTables.getVoidBranches( dayGanZhi );

        qYKey += yearGanZhi.substring( 0, 1 );
        qYKey += monthGanZhi.substring( 0, 1 );
        qYKey += dayGanZhi.substring( 0, 1 );
        qYKey += hourGanZhi.substring( 0, 1 );

        String years = yearGanZhi.substring( 1, 2 );
        String months = monthGanZhi.substring( 1, 2 );
        String days = dayGanZhi.substring( 1, 2 );
        String hours = hourGanZhi.substring( 1, 2 );

        qYKey = AppUtil.newBuilder( AppUtil.concat( qYKey, "" ) ).append( years ).append( " " ).append( months ).append( " " ).append( days ).append( " " ).append( hours ).toString() + "" + voidNums + ")";


        questionYearText.setText( qYKey );

        String qBack = "";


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

        if ( qBack.length() > 1 ){
            qStyleItem.setVisibility( View.VISIBLE );
            TextView typeStyle = (TextView) findViewById( R.id.yao_qg_styple_tv );
            typeStyle.setText( qBack );
        }


        TextView whoAsked = (TextView) findViewById( R.id.yao_qustion_for_tv );
        whoAsked.setText(LiuYaoState.name);

        yaoGuaYinDraw = getResources().getDrawable( R.drawable.yinyao );
        yaoGuaYangDraw = getResources().getDrawable( R.drawable.yangyao );


        if ( yaoGuaYinDraw != null ){

            yaoList = new ArrayList<TextPair>();

            ytMore = (TextView) findViewById( R.id.yongti_form_more_tv );
            ytMore.setOnClickListener( new YongtiClickListener( YongtiForm.this ) );

            LinearLayout ytItem = (LinearLayout) findViewById( R.id.yongti_form_yt1_ll1 );

            HexagramEntry entryA1 = new HexagramEntry( "", "", "111111", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryA2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryA3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 1, "", 0, "", 0, 0, 0, 0 );
            HexagramEntry entryA4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", 0, "", 0, 1, 0, 0 );
            HexagramEntry entryA5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 0, "", 0, 0, 0, 0 );
            HexagramEntry entryA6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryA7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 1, 0 );
            HexagramEntry entryA8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryB1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryB2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 );
            HexagramEntry entryB3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryB4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryB5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryB6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryB7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 );
            HexagramEntry entryB8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryC1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryC2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 0, "", 0, 1, 0, 0 );
            HexagramEntry entryC3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 0, 0 );
            HexagramEntry entryC4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryC5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryC6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 2, "", 0, 0, 0, 0 );
            HexagramEntry entryC7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 );
            HexagramEntry entryC8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryD1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryD2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 0, "", -1, "", 0, 1, 0, 0 );
            HexagramEntry entryD3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 0, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryD4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryD5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 );
            HexagramEntry entryD6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 );
            HexagramEntry entryD7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 );
            HexagramEntry entryD8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryE1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryE2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryE3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryE4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryE5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryE6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryE7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 );
            HexagramEntry entryE8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryF1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryF2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 );
            HexagramEntry entryF3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryF4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryF5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryF6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryF7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 );
            HexagramEntry entryF8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryG1 = new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryG2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 1, "", 0, 1, 0, 0 );
            HexagramEntry entryG3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", 1, "", 0, 0, 0, 0 );
            HexagramEntry entryG4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryG5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryG6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryG7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 );
            HexagramEntry entryG8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 );
            HexagramEntry entryH1 = new HexagramEntry( "", "", "222222", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryH2 = new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 );
            HexagramEntry entryH3 = new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryH4 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 );
            HexagramEntry entryH5 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 );
            HexagramEntry entryH6 = new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 );
            HexagramEntry entryH7 = new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 1, 0 );
            HexagramEntry entryH8 = new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 );

            HexagramEntry[] labMap = new HexagramEntry[]{
                    entryA1,entryA2,entryA3,entryA4,entryA5,entryA6,entryA7,entryA8, entryB1,entryB2,entryB3,entryB4,entryB5,entryB6,entryB7,entryB8,
                    entryC1,entryC2,entryC3,entryC4,entryC5,entryC6,entryC7,entryC8, entryD1,entryD2,entryD3,entryD4,entryD5,entryD6,entryD7,entryD8,
                    entryE1,entryE2,entryE3,entryE4,entryE5,entryE6,entryE7,entryE8, entryF1,entryF2,entryF3,entryF4,entryF5,entryF6,entryF7,entryF8,
                    entryG1,entryG2,entryG3,entryG4,entryG5,entryG6,entryG7,entryG8, entryH1,entryH2,entryH3,entryH4,entryH5,entryH6,entryH7,entryH8
            };

            String prevOneName, prevTwoName, prevThreeName, prevFourName, prevFiveName, prevSixName;
            prevOneName = prevTwoName = prevThreeName = prevFourName = prevFiveName = prevSixName = "";

            ArrayList<String> yaoNames = new ArrayList<String>();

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

            yongtiBuilder = new GuaViewBuilder( YongtiForm.this, qGua, qGuaMoved,
                    yaoGuaYinDraw, yaoGuaYangDraw, yaoList );


            ytItem.removeAllViews(); // first remove all children views

            GuaViewBuilder builder = this.yongtiBuilder;
            View ytView = builder.activity.getLayoutInflater().inflate( R.layout.yongti_view, null );
            LinearLayout guaItemOne = (LinearLayout) ytView.findViewById( R.id.yongti_v1 );
            LinearLayout guaItemTwo = (LinearLayout) ytView.findViewById( R.id.yongti_v2 );
            LinearLayout guaItemThree = (LinearLayout) ytView.findViewById( R.id.yongti_v3 );
            LinearLayout guaItemFour = (LinearLayout) ytView.findViewById( R.id.yongti_v4 );

            GuaCodeConverter converter = new GuaCodeConverter();
            String thisGuaCode = converter.toGuaCode( builder.gua );
            String innerGuaCode;
            if ( thisGuaCode != null && thisGuaCode.length() == 6 ){
                // inner gua: lines 2-4 below lines 3-5
                String yaoTwo = thisGuaCode.substring( 1, 2 );
                String yaoThree = thisGuaCode.substring( 2, 3 );
                String yaoFour = thisGuaCode.substring( 3, 4 );
                String yaoFive = thisGuaCode.substring( 4, 5 );
                innerGuaCode = AppUtil.joinToBuilder( yaoTwo, yaoThree, yaoFour, yaoThree, yaoFour ).append( yaoFive ).toString();
            } else {
                innerGuaCode = "";
            }
            String changedGuaCode = converter.toGuaCode( builder.movedGua );

            HexagramEntry[] guaTable = {
                    new HexagramEntry( "", "", "111111", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 1, "", 0, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", 0, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 0, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 0, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 2, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 0, "", -1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 0, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", 1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 ),
                    new HexagramEntry( "", "", "222222", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                    new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 1, 0 ),
                    new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 )
            };

            String[] yaoSlots = { "", "", "", "", "", "" };
            new ArrayList<String>();

            // look up the table entry of each gua code
            HexagramEntry thisGuaEntry = null;
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].code.equals( thisGuaCode ) ){
                    thisGuaEntry = guaTable[idx];
                    break;
                }
            }
            String thisGuaText = thisGuaEntry.description;

            HexagramEntry innerGuaEntry = null;
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].code.equals( innerGuaCode ) ){
                    innerGuaEntry = guaTable[idx];
                    break;
                }
            }
            String innerGuaText = innerGuaEntry.description;

            HexagramEntry changedGuaEntry = null;
            for ( int idx = 0; idx < 64; idx++ ){
                if ( guaTable[idx].code.equals( changedGuaCode ) ){
                    changedGuaEntry = guaTable[idx];
                    break;
                }
            }
            String changedGuaText = changedGuaEntry.description;

            guaItemOne.removeAllViews();
            guaItemOne.addView( builder.createGuaView( thisGuaCode, "", thisGuaText ) );

            guaItemTwo.removeAllViews();
            String rawGua = builder.gua;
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
            guaItemTwo.addView( yaoView );

            guaItemThree.removeAllViews();
            guaItemThree.addView( builder.createGuaView( innerGuaCode, "", innerGuaText ) );

            guaItemFour.removeAllViews();
            guaItemFour.addView( builder.createGuaView( changedGuaCode, "", changedGuaText ) );

            builder.parseYaoTexts( thisGuaText );
            builder.parseYaoTexts( innerGuaText );
            builder.parseYaoTexts( changedGuaText );

            ytItem.addView( ytView );

        } // if has image drawable

        populateSecondLayout();
        populateYaoNames();
    } // onCreate

    public final void populateSecondLayout(){
        if (this.yongtiBuilder == null){
            return;
        }

        this.ytItem2 = (LinearLayout) findViewById( R.id.yongti_form_yt2_ll2 );
        this.ytItem2.removeAllViews();

        LinearLayout secondItem = this.ytItem2;
        GuaViewBuilder builder = this.yongtiBuilder;
        View ytView = builder.activity.getLayoutInflater().inflate( R.layout.yongti_view, null );
        LinearLayout guaItemOne = (LinearLayout) ytView.findViewById( R.id.yongti_v1 );
        LinearLayout guaItemTwo = (LinearLayout) ytView.findViewById( R.id.yongti_v2 );
        LinearLayout guaItemThree = (LinearLayout) ytView.findViewById( R.id.yongti_v3 );
        LinearLayout guaItemFour = (LinearLayout) ytView.findViewById( R.id.yongti_v4 );

        GuaCodeConverter converter = new GuaCodeConverter();

        // every line inverted
        String gua = builder.gua;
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
            invertedGuaCode = AppUtil.joinToBuilder( invertedOne, invertedTwo, invertedThree, invertedFour, invertedFive ).append( invertedSix ).toString();
        } else {
            invertedGuaCode = "";
        }

        // lines in reverse order
        String guaAgain = builder.gua;
        String reversedGuaCode;
        if ( guaAgain != null && guaAgain.length() == 6 ){
            String code = converter.toGuaCode( guaAgain );
            String yaoOne = code.substring( 0, 1 );
            String yaoTwo = code.substring( 1, 2 );
            String yaoThree = code.substring( 2, 3 );
            String yaoFour = code.substring( 3, 4 );
            String yaoFive = code.substring( 4, 5 );
            reversedGuaCode = AppUtil.joinToBuilder( code.substring( 5, 6 ), yaoFive, yaoFour, yaoThree, yaoTwo ).append( yaoOne ).toString();
        } else {
            reversedGuaCode = "";
        }

        HexagramEntry[] guaTable = {
                new HexagramEntry( "", "", "111111", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 1, "", 0, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", 0, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 0, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 0, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", 0, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 2, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 0, "", -1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 0, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 3, "", 1, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 3, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", -1, "", -1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 2, "", 1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", 2, "", 1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 2, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 4, "", 2, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 4, "", -1, "", 0, 0, 0, 1 ),
                new HexagramEntry( "", "", "222222", 5, 2, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 0, 3, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 1, 4, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", 1, "", -1, "", 0, 1, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", -1, "", -1, "", 1, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 4, 1, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 0, 0 ),
                new HexagramEntry( "", "", "", 3, 0, "", "", "", "", "", "", 1, "", -1, "", 0, 0, 1, 0 ),
                new HexagramEntry( "", "", "", 2, 5, "", "", "", "", "", "", -1, "", -1, "", 0, 0, 0, 1 )
        };

        String[] yaoSlots = new String[6];
        yaoSlots[0] = "";
        yaoSlots[1] = "";
        yaoSlots[2] = "";
        yaoSlots[3] = "";
        yaoSlots[4] = "";
        yaoSlots[5] = "";
        new ArrayList<String>();

        HexagramEntry invertedEntry = null;
        for ( int idx = 0; idx < 64; idx++ ){
            if ( guaTable[idx].code.equals( invertedGuaCode ) ){
                invertedEntry = guaTable[idx];
                break;
            }
        }
        String invertedText = invertedEntry.description;

        HexagramEntry reversedEntry = null;
        for ( int idx = 0; idx < 64; idx++ ){
            if ( guaTable[idx].code.equals( reversedGuaCode ) ){
                reversedEntry = guaTable[idx];
                break;
            }
        }
        String reversedText = reversedEntry.description;

        guaItemOne.setVisibility( View.GONE );
        guaItemTwo.setVisibility( View.GONE );
        guaItemThree.removeAllViews();
        guaItemThree.addView( builder.createGuaView( invertedGuaCode, "", invertedText ) );
        guaItemFour.removeAllViews();
        guaItemFour.addView( builder.createGuaView( reversedGuaCode, "", reversedText ) );
        builder.parseYaoTexts( invertedText );
        builder.parseYaoTexts( reversedText );
        secondItem.addView( ytView );

        ytMore.setText( "" );
        ytSecondLayoutShow = true;
    }

    public static void toggleYaoContentOf( YongtiForm form, int no ){
        form.toggleYaoContent( no );
    }

    public final void toggleYaoContent( int no ){

        if ( no == 0 ){
            if ( !expandedOne ){
                expandedOne = true;
                yaoContentTvOne.setVisibility( View.VISIBLE );
            } else {
                expandedOne = false;
                yaoContentTvOne.setVisibility( View.GONE );
            }
        }

        if ( no == 1 ){
            if ( !expandedTwo ){
                expandedTwo = true;
                yaoContentTvTwo.setVisibility( View.VISIBLE );
            } else {
                expandedTwo = false;
                yaoContentTvTwo.setVisibility( View.GONE );
            }
        }

        if ( no == 2 ){
            if ( !expandedThree ){
                expandedThree = true;
                yaoContentTvThree.setVisibility( View.VISIBLE );
            } else {
                expandedThree = false;
                yaoContentTvThree.setVisibility( View.GONE );
            }
        }

        if ( no == 3 ){
            if ( !expandedFour ){
                expandedFour = true;
                yaoContentTvFour.setVisibility( View.VISIBLE );
            } else {
                expandedFour = false;
                yaoContentTvFour.setVisibility( View.GONE );
            }
        }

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

    public final void populateYaoNames(){
        int yaoAdded = yaoList.size();
        if ( yaoAdded > 0 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc1_name_tv1 );
            yaoContentTvOne = (TextView) findViewById( R.id.yongti_form_yc1_tv1 );
            String mYaoCiContent = yaoList.get( 0 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvOne.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 0 ).first );
                mNameTv.setOnClickListener( new YongtiAddFirstListener( YongtiForm.this ) );
            }
        }

        if ( yaoAdded > 1 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc2_name_tv2 );
            yaoContentTvTwo = (TextView) findViewById( R.id.yongti_form_yc2_tv2 );
            String mYaoCiContent = yaoList.get( 1 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvTwo.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 1 ).first );
                mNameTv.setOnClickListener( new YongtiAddSecondListener( YongtiForm.this ) );
            }
        }

        if ( yaoAdded > 2 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc3_name_tv3 );
            yaoContentTvThree = (TextView) findViewById( R.id.yongti_form_yc3_tv3 );
            String mYaoCiContent = yaoList.get( 2 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvThree.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 2 ).first );
                mNameTv.setOnClickListener( new YongtiAddThirdListener( YongtiForm.this ) );
            }
        }

        if ( yaoAdded > 3 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc4_name_tv4 );
            yaoContentTvFour = (TextView) findViewById( R.id.yongti_form_yc4_tv4 );
            String mYaoCiContent = yaoList.get( 3 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvFour.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 3 ).first );
                mNameTv.setOnClickListener( new YongtiAddFourthListener( YongtiForm.this ) );
            }
        }

        if ( yaoAdded > 4 ){
            TextView mNameTv = (TextView) findViewById( R.id.yongti_form_yc5_name_tv5 );
            yaoContentTvFive = (TextView) findViewById( R.id.yongti_form_yc5_tv5 );
            String mYaoCiContent = yaoList.get( 4 ).second;
            if ( mYaoCiContent != null ){
                yaoContentTvFive.setText( mYaoCiContent );
                mNameTv.setText( yaoList.get( 4 ).first );
                mNameTv.setOnClickListener( new YongtiAddFifthListener( YongtiForm.this ) );
            }
        }
    }

}
