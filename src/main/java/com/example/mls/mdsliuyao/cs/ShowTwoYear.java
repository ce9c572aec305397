package com.example.mls.mdsliuyao.cs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;
import app.analysis.ui.ConfigHolder;
import app.analysis.ui.TwoYearClick;
import app.analysis.core.base.ui.YearInfo;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

public class ShowTwoYear extends LookupActivity {

	// widgets
	public LinearLayout rootLayout;
	public TextView bzInfoText = null;
	public LinearLayout firstLy1Layout = null;
	public LinearLayout firstLy2Layout = null;
	public TextView firstYearNameText = null;
	public TextView firstYearBeforeText = null;
	public TextView firstYearAfterText = null;
	public TextView firstLy1SummaryText = null;
	public TextView firstLy1XiText = null;
	public TextView firstLy1XiongText = null;
	public TextView firstLy1LiuqinText = null;
	public TextView firstLy1HealthText = null;
	public TextView firstLy1ActionText = null;
	public TextView firstLy1MarriageText = null;
	public TextView firstLy2SummaryText = null;
	public TextView firstLy2XiText = null;
	public TextView firstLy2XiongText = null;
	public TextView firstLy2LiuqinText = null;
	public TextView firstLy2HealthText = null;
	public TextView firstLy2ActionText = null;
	public TextView firstLy2MarriageText = null;
	public LinearLayout firstLy1XiLayout = null;
	public LinearLayout firstLy1XiongLayout = null;
	public LinearLayout firstLy1LiuqinLayout = null;
	public LinearLayout firstLy1HealthLayout = null;
	public LinearLayout firstLy1ActionLayout = null;
	public LinearLayout firstLy1MarriageLayout = null;
	public LinearLayout firstLy1SummaryLayout = null;
	public LinearLayout firstLy2XiLayout = null;
	public LinearLayout firstLy2XiongLayout = null;
	public LinearLayout firstLy2LiuqinLayout = null;
	public LinearLayout firstLy2HealthLayout = null;
	public LinearLayout firstLy2ActionLayout = null;
	public LinearLayout firstLy2MarriageLayout = null;
	public LinearLayout firstLy2SummaryLayout = null;
	public LinearLayout secondLy1Layout = null;
	public LinearLayout secondLy2Layout = null;
	public TextView secondYearNameText = null;
	public TextView secondYearBeforeText = null;
	public TextView secondYearAfterText = null;
	public TextView secondLy1SummaryText = null;
	public TextView secondLy1XiText = null;
	public TextView secondLy1XiongText = null;
	public TextView secondLy1LiuqinText = null;
	public TextView secondLy1HealthText = null;
	public TextView secondLy1ActionText = null;
	public TextView secondLy1MarriageText = null;
	public TextView secondLy2SummaryText = null;
	public TextView secondLy2XiText = null;
	public TextView secondLy2XiongText = null;
	public TextView secondLy2LiuqinText = null;
	public TextView secondLy2HealthText = null;
	public TextView secondLy2ActionText = null;
	public TextView secondLy2MarriageText = null;
	public LinearLayout secondLy1XiLayout = null;
	public LinearLayout secondLy1XiongLayout = null;
	public LinearLayout secondLy1LiuqinLayout = null;
	public LinearLayout secondLy1HealthLayout = null;
	public LinearLayout secondLy1ActionLayout = null;
	public LinearLayout secondLy1MarriageLayout = null;
	public LinearLayout secondLy1SummaryLayout = null;
	public LinearLayout secondLy2XiLayout = null;
	public LinearLayout secondLy2XiongLayout = null;
	public LinearLayout secondLy2LiuqinLayout = null;
	public LinearLayout secondLy2HealthLayout = null;
	public LinearLayout secondLy2ActionLayout = null;
	public LinearLayout secondLy2MarriageLayout = null;
	public LinearLayout secondLy2SummaryLayout = null;

	// vars
	public YearInfo firstYearData = new YearInfo();
	public YearInfo firstYearExtraData = new YearInfo();
	public YearInfo secondYearData = new YearInfo();
	public YearInfo secondYearExtraData = new YearInfo();
	public String bzInfo = "";
	public int requestId = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_two_year);

		bzInfoText = (TextView)findViewById(R.id.analysize_two_year_bz_info);

		ImageView backBtn = (ImageView)findViewById(R.id.analysize_two_year_title_back_iv);
		backBtn.setOnClickListener(new TwoYearClick(this));

		firstLy1Layout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_ll);
		firstLy2Layout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_ll);
		firstLy1XiLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_xi_ll);
		firstLy1XiongLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_xiong_ll);
		firstLy1LiuqinLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_liuqin_ll);
		firstLy1HealthLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_health_ll);
		firstLy1ActionLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_action_ll);
		firstLy1MarriageLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_marriage_ll);
		firstLy1SummaryLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly1_summary_ll);
		firstLy2XiLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_xi_ll);
		firstLy2XiongLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_xiong_ll);
		firstLy2LiuqinLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_liuqin_ll);
		firstLy2HealthLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_health_ll);
		firstLy2ActionLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_action_ll);
		firstLy2MarriageLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_marriage_ll);
		firstLy2SummaryLayout = (LinearLayout)findViewById(R.id.analysize_two_year_first_ly2_summary_ll);
		firstYearNameText = (TextView)findViewById(R.id.analysize_two_year_first_liuyear_name);
		firstYearBeforeText = (TextView)findViewById(R.id.analysize_two_year_first_liuyear_name_1);
		firstYearAfterText = (TextView)findViewById(R.id.analysize_two_year_first_liuyear_name_2);
		firstLy1SummaryText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_summary);
		firstLy1XiText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_xi);
		firstLy1XiongText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_xiong);
		firstLy1LiuqinText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_liuqin);
		firstLy1HealthText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_health);
		firstLy1ActionText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_action);
		firstLy1MarriageText = (TextView)findViewById(R.id.analysize_two_year_first_ly1_marriage);
		firstLy2SummaryText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_summary);
		firstLy2XiText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_xi);
		firstLy2XiongText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_xiong);
		firstLy2LiuqinText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_liuqin);
		firstLy2HealthText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_health);
		firstLy2ActionText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_action);
		firstLy2MarriageText = (TextView)findViewById(R.id.analysize_two_year_first_ly2_marriage);
		secondLy1Layout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_ll);
		secondLy2Layout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_ll);
		secondLy1XiLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_xi_ll);
		secondLy1XiongLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_xiong_ll);
		secondLy1LiuqinLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_liuqin_ll);
		secondLy1HealthLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_health_ll);
		secondLy1ActionLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_action_ll);
		secondLy1MarriageLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_marriage_ll);
		secondLy1SummaryLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly1_summary_ll);
		secondLy2XiLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_xi_ll);
		secondLy2XiongLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_xiong_ll);
		secondLy2LiuqinLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_liuqin_ll);
		secondLy2HealthLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_health_ll);
		secondLy2ActionLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_action_ll);
		secondLy2MarriageLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_marriage_ll);
		secondLy2SummaryLayout = (LinearLayout)findViewById(R.id.analysize_two_year_second_ly2_summary_ll);
		secondYearNameText = (TextView)findViewById(R.id.analysize_two_year_second_liuyear_name);
		secondYearBeforeText = (TextView)findViewById(R.id.analysize_two_year_second_liuyear_name_1);
		secondYearAfterText = (TextView)findViewById(R.id.analysize_two_year_second_liuyear_name_2);
		secondLy1SummaryText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_summary);
		secondLy1XiText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_xi);
		secondLy1XiongText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_xiong);
		secondLy1LiuqinText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_liuqin);
		secondLy1HealthText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_health);
		secondLy1ActionText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_action);
		secondLy1MarriageText = (TextView)findViewById(R.id.analysize_two_year_second_ly1_marriage);
		secondLy2SummaryText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_summary);
		secondLy2XiText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_xi);
		secondLy2XiongText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_xiong);
		secondLy2LiuqinText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_liuqin);
		secondLy2HealthText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_health);
		secondLy2ActionText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_action);
		secondLy2MarriageText = (TextView)findViewById(R.id.analysize_two_year_second_ly2_marriage);

		rootLayout = (LinearLayout)findViewById(R.id.cs_show_two_year_ll);

		rootLayout.setVisibility(View.INVISIBLE);
		if (ConfigHolder.title.equals("old")) {
			if (ConfigHolder.count != 0) {
				String prefix = helper.querySingleCsResUrl();
				String request = helper.csIdParams(ConfigHolder.count);
				if (request != null) {
					startPairResolve(requestId, prefix, request, "正在计算...");
				}
			}
		}
		if (ConfigHolder.title.equals("gm")) {
			String prefix = helper.twoLiuYearUrl();
			String request = helper.csNoQuery(UserSession.userId, ConfigHolder.detail);
			startPairResolve(requestId, prefix, request, "正在计算...");
		}
		if (ConfigHolder.title.equals("sample")) {
			String request = helper.csFileUrl(1);
			startKeyQuery(requestId, request, "正在加载...");
			AppUtil.logAppend(new StringBuilder().append("show_style_sample"), request, "test");
		}
	}
	public final void bindResults(){
		rootLayout.setVisibility(View.VISIBLE);

		bzInfoText.setText(bzInfo + "，今年和明年的运势，测算如下：");

		bindFirstYearHeader();
		bindSecondYearHeader();

		firstLy1SummaryText.setText(firstYearData.summary);
		if(firstYearData.summary.length() < 1) firstLy1SummaryLayout.setVisibility(View.GONE);
		firstLy1XiText.setText(firstYearData.xi);
		if(firstYearData.xi.length() < 1) firstLy1XiLayout.setVisibility(View.GONE);
		firstLy1XiongText.setText(firstYearData.xiong);
		if(firstYearData.xiong.length() < 1) firstLy1XiongLayout.setVisibility(View.GONE);
		firstLy1LiuqinText.setText(firstYearData.liuqin);
		if(firstYearData.liuqin.length() < 1) firstLy1LiuqinLayout.setVisibility(View.GONE);
		firstLy1HealthText.setText(firstYearData.health);
		if(firstYearData.health.length() < 1) firstLy1HealthLayout.setVisibility(View.GONE);
		firstLy1MarriageText.setText(firstYearData.marriage);
		if(firstYearData.marriage.length() < 1) firstLy1MarriageLayout.setVisibility(View.GONE);
		firstLy1ActionText.setText(firstYearData.action);
		if(firstYearData.action.length() < 1) firstLy1ActionLayout.setVisibility(View.GONE);

		firstLy2SummaryText.setText(firstYearExtraData.summary);
		if(firstYearExtraData.summary.length() < 1) firstLy2SummaryLayout.setVisibility(View.GONE);
		firstLy2XiText.setText(firstYearExtraData.xi);
		if(firstYearExtraData.xi.length() < 1) firstLy2XiLayout.setVisibility(View.GONE);
		firstLy2XiongText.setText(firstYearExtraData.xiong);
		if(firstYearExtraData.xiong.length() < 1) firstLy2XiongLayout.setVisibility(View.GONE);
		firstLy2LiuqinText.setText(firstYearExtraData.liuqin);
		if(firstYearExtraData.liuqin.length() < 1) firstLy2LiuqinLayout.setVisibility(View.GONE);
		firstLy2HealthText.setText(firstYearExtraData.health);
		if(firstYearExtraData.health.length() < 1) firstLy2HealthLayout.setVisibility(View.GONE);
		firstLy2MarriageText.setText(firstYearExtraData.marriage);
		if(firstYearExtraData.marriage.length() < 1) firstLy2MarriageLayout.setVisibility(View.GONE);
		firstLy2ActionText.setText(firstYearExtraData.action);
		if(firstYearExtraData.action.length() < 1) firstLy2ActionLayout.setVisibility(View.GONE);

		secondLy1SummaryText.setText(secondYearData.summary);
		if(secondYearData.summary.length() < 1) secondLy1SummaryLayout.setVisibility(View.GONE);
		secondLy1XiText.setText(secondYearData.xi);
		if(secondYearData.xi.length() < 1) secondLy1XiLayout.setVisibility(View.GONE);
		secondLy1XiongText.setText(secondYearData.xiong);
		if(secondYearData.xiong.length() < 1) secondLy1XiongLayout.setVisibility(View.GONE);
		secondLy1LiuqinText.setText(secondYearData.liuqin);
		if(secondYearData.liuqin.length() < 1) secondLy1LiuqinLayout.setVisibility(View.GONE);
		secondLy1HealthText.setText(secondYearData.health);
		if(secondYearData.health.length() < 1) secondLy1HealthLayout.setVisibility(View.GONE);
		secondLy1MarriageText.setText(secondYearData.marriage);
		if(secondYearData.marriage.length() < 1) secondLy1MarriageLayout.setVisibility(View.GONE);
		secondLy1ActionText.setText(secondYearData.action);
		if(secondYearData.action.length() < 1) secondLy1ActionLayout.setVisibility(View.GONE);

		secondLy2SummaryText.setText(secondYearExtraData.summary);
		if(secondYearExtraData.summary.length() < 1) secondLy2SummaryLayout.setVisibility(View.GONE);
		secondLy2XiText.setText(secondYearExtraData.xi);
		if(secondYearExtraData.xi.length() < 1) secondLy2XiLayout.setVisibility(View.GONE);
		secondLy2XiongText.setText(secondYearExtraData.xiong);
		if(secondYearExtraData.xiong.length() < 1) secondLy2XiongLayout.setVisibility(View.GONE);
		secondLy2LiuqinText.setText(secondYearExtraData.liuqin);
		if(secondYearExtraData.liuqin.length() < 1) secondLy2LiuqinLayout.setVisibility(View.GONE);
		secondLy2HealthText.setText(secondYearExtraData.health);
		if(secondYearExtraData.health.length() < 1) secondLy2HealthLayout.setVisibility(View.GONE);
		secondLy2MarriageText.setText(secondYearExtraData.marriage);
		if(secondYearExtraData.marriage.length() < 1) secondLy2MarriageLayout.setVisibility(View.GONE);
		secondLy2ActionText.setText(secondYearExtraData.action);
		if(secondYearExtraData.action.length() < 1) secondLy2ActionLayout.setVisibility(View.GONE);
	}
	@Override
	public void onKeyFound(int id) {
		if (id == requestId) {
			if (this.parseResponse(getResult())) {
				this.bindResults();
			} else {
				Log.v("test", "onPostSucced parseData error");
				finish();
			}
		}
	}

	@Override
	public void onKeyNotFound(int id) {
		if (id == requestId) onPairNotFound(id);
	}

	@Override
	public void onPairFound(int id) {
		if (id == requestId) {
			if (this.parseResponse(getResult())) {
				this.bindResults();
			} else {
				Log.v("test", "onPostSucced parseData error");
				finish();
			}
		}
	}

	@Override
	public void onPairNotFound(int id) {
		if (id == requestId) {
			Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	public final boolean parseResponse(String text) {
		try {
			JSONObject object = new JSONObject(text);
			int pCode = object.getInt("r_code");
			if (pCode == 0) {
				bzInfo = object.getString("bz_info");

				JSONObject ly1 = object.getJSONObject("first_ly");
				firstYearData.nameInfo = ly1.getString("liuyear_name_info").trim();
				firstYearData.count = ly1.getInt("liuyear_count");
				firstYearData.switchValue = ly1.getInt("liuyear_switch");
				ly1.getInt("ly1_xj");
				firstYearData.summary= ly1.getString("ly1_summary").trim();
				firstYearData.xi = ly1.getString("ly1_xi").trim();
				firstYearData.xiong = ly1.getString("ly1_xiong").trim();
				firstYearData.health = ly1.getString("ly1_health").trim();
				firstYearData.liuqin = ly1.getString("ly1_liuqin").trim();
				firstYearData.marriage = ly1.getString("ly1_marriage").trim();
				firstYearData.action= ly1.getString("ly1_action").trim();
				ly1.getInt("ly2_xj");
				firstYearExtraData.summary= ly1.getString("ly2_summary").trim();
				firstYearExtraData.xi = ly1.getString("ly2_xi").trim();
				firstYearExtraData.xiong = ly1.getString("ly2_xiong").trim();
				firstYearExtraData.health = ly1.getString("ly2_health").trim();
				firstYearExtraData.liuqin = ly1.getString("ly2_liuqin").trim();
				firstYearExtraData.marriage = ly1.getString("ly2_marriage").trim();
				firstYearExtraData.action= ly1.getString("ly2_action").trim();


				JSONObject ly2 = object.getJSONObject("second_ly");
				secondYearData.nameInfo = ly2.getString("liuyear_name_info").trim();
				secondYearData.count = ly2.getInt("liuyear_count");
				secondYearData.switchValue = ly2.getInt("liuyear_switch");
				ly2.getInt("ly1_xj");
				secondYearData.summary= ly2.getString("ly1_summary").trim();
				secondYearData.xi = ly2.getString("ly1_xi").trim();
				secondYearData.xiong = ly2.getString("ly1_xiong").trim();
				secondYearData.health = ly2.getString("ly1_health").trim();
				secondYearData.liuqin = ly2.getString("ly1_liuqin").trim();
				secondYearData.marriage = ly2.getString("ly1_marriage").trim();
				secondYearData.action= ly2.getString("ly1_action").trim();
				ly2.getInt("ly2_xj");
				secondYearExtraData.summary= ly2.getString("ly2_summary").trim();
				secondYearExtraData.xi = ly2.getString("ly2_xi").trim();
				secondYearExtraData.xiong = ly2.getString("ly2_xiong").trim();
				secondYearExtraData.health = ly2.getString("ly2_health").trim();
				secondYearExtraData.liuqin = ly2.getString("ly2_liuqin").trim();
				secondYearExtraData.marriage = ly2.getString("ly2_marriage").trim();
				secondYearExtraData.action= ly2.getString("ly2_action").trim();
				return true;
			}else{
				UserSession.handleErrorCode(pCode, this);
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	public void bindFirstYearHeader(){
		String appendix;
		if(firstYearData.count > 1){
			int switchValue = firstYearData.switchValue;
			int month;
			if(switchValue <= 0) {
				firstYearData.switchValue = 1;
				month = firstYearData.switchValue + 1;
			} else {
				month = switchValue + 1;
			}
			appendix = "，此年的农历"+ month +"月左右交接大运，前后运势可能会有所不同，分别分析如下，以供综合参考。";
			firstYearBeforeText.setText("农历"+month+"月前:");
			firstYearAfterText.setText("农历"+month+"月后:");
			firstLy2Layout.setVisibility(View.VISIBLE);
		}else{
			appendix = "，运势分析如下";
			firstYearBeforeText.setVisibility(View.GONE);
			firstYearAfterText.setVisibility(View.GONE);
			firstLy2Layout.setVisibility(View.GONE);
			if(firstYearData.count < 1) {
				firstYearNameText.setVisibility(View.GONE);
				firstLy1Layout.setVisibility(View.GONE);
				firstLy2Layout.setVisibility(View.GONE);
			}
		}
		StringBuilder sb = new StringBuilder();
		firstYearData.nameInfo = AppUtil.appendPair(sb, firstYearData.nameInfo, appendix);
		firstYearNameText.setText(firstYearData.nameInfo);
	}

	public void bindSecondYearHeader(){
		String appendix;
		if(secondYearData.count > 1){
			int switchValue = secondYearData.switchValue;
			int month;
			if(switchValue <= 0) {
				secondYearData.switchValue = 1;
				month = secondYearData.switchValue + 1;
			} else {
				month = switchValue + 1;
			}
			appendix = "，此年的农历"+month+"月左右交接大运，前后运势可能会有所不同，分别分析如下，以供综合参考。";
			secondYearBeforeText.setText("农历"+month+"月前:");
			secondYearAfterText.setText("农历"+month+"月后:");
			secondLy2Layout.setVisibility(View.VISIBLE);
		}else{
			appendix = "，运势分析如下";
			secondYearBeforeText.setVisibility(View.GONE);
			secondYearAfterText.setVisibility(View.GONE);
			secondLy2Layout.setVisibility(View.GONE);
			if(secondYearData.count < 1){
				secondYearNameText.setVisibility(View.GONE);
				secondLy1Layout.setVisibility(View.GONE);
				secondLy2Layout.setVisibility(View.GONE);
			}
		}
		StringBuilder sb = new StringBuilder();
		secondYearData.nameInfo = AppUtil.appendPair(sb, secondYearData.nameInfo, appendix);
		secondYearNameText.setText(secondYearData.nameInfo);
	}

	// Closes the given screen.
	public static void finishActivity(ShowTwoYear inst){
		inst.finish();
	}
}
