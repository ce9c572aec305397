/*
 * Shows four paid reading options with prices loaded from the server, lets the user pick exactly
 * one, then places an order and confirms the payment before opening the matching result screen.
 * Three requests share one pair of callbacks from LookupActivity and are told apart by integer
 * tags: the price load sent in onCreate, the order form sent by actionToZhiFuServer, and the
 * confirm sent by requestConfirm. The selected type lives in ConfigHolder.footer and its price in
 * dangqian_price; both must be set before canPay lets an order go out. On the WeChat path the
 * trade number is saved from the order response, and onResume sends the confirm when
 * PayFlags.isPayCs is set. On the other path the order number goes to a CeSuanPayRunnable on its
 * own thread.
 */
package com.example.mls.mdsliuyao.cs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.ui.CeSuanConfirmDialogListener;
import app.analysis.ui.CeSuanCheckChangeListener;
import app.analysis.ui.CeSuanDigitOneListener;
import app.analysis.ui.CeSuanDigitThreeListener;
import app.analysis.ui.CeSuanDigitTwoListener;
import app.analysis.ui.CeSuanDigitZeroListener;
import app.analysis.ui.CeSuanBasicClickListener;
import app.analysis.ui.CeSuanFifthClickListener;
import app.analysis.ui.CeSuanRecentMarriageClickListener;
import app.analysis.ui.CeSuanRecentMarriageCheckChangeListener;
import app.analysis.ui.CeSuanTwoYearClickListener;
import app.analysis.ui.CeSuanPayHandler;
import app.analysis.ui.CeSuanPayRunnable;
import app.analysis.ui.CeSuanResetDialogListener;
import app.analysis.ui.CeSuanTwoYearCheckChangeListener;
import app.analysis.ui.CeSuanOneLuckClickListener;
import app.analysis.ui.CeSuanCloseClickListener;
import app.analysis.ui.CeSuanSixthClickListener;
import app.analysis.ui.CeSuanOneLuckCheckChangeListener;
import app.analysis.ui.CsTypeLabels;
import app.analysis.ui.NamedAmount;
import app.analysis.ui.ConfigHolder;
import app.belvabex.LunarConverter;
import app.analysis.net.LookupActivity;
import app.analysis.net.ApiClient;
import app.analysis.net.UserSession;
import app.analysis.net.DcParams;
import app.analysis.core.main.pay.PayFlags;
import app.util.AppUtil;
import ui.kit.notice.toast.util.ToastUtils;

import com.example.mls.mdsliuyao.R;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class CeSuanItem extends LookupActivity{

	
	/**
	 * Description views per option; the views ending in _fy show each option's price, and
	 * is_choose_tv shows the price of the current choice.
	 */
	public TextView basic_tv, recent2_tv, recent5year_tv, five_year_cai_tv,
			basic_tv_fy, recent2_tv_fy, recent5year_tv_fy, five_year_cai_tv_fy,
			is_choose_tv;
	public LinearLayout basic_ll, recent2_ll, recent_5year_ll, cai_5year_ll,layout_result_info;
	public CheckBox basic_cb, recent2_cb, recent_5year_cb, cai_5year_cb;
	public TextView bot_next_bt;
	public LinearLayout sep_ll;
	

	/**
	 * Display strings of the form "￥" plus the price, built in onCreate from the defaults and
	 * again after the price list loads.
	 */
	public String basic_price_str = "", recent2_price_str = "",
			recent_5year_price_str = "", five_year_cai_price_str = "";
	/**
	 * The 10.8 defaults only show until the server list arrives; dangqian_price holds the chosen
	 * option's price, and 0 means nothing is chosen.
	 */
	public double basic_price = 10.8, recent2_price = 10.8,
			recent5year_price = 10.8, cai5year_price = 10.8, dangqian_price = 0;
	
	
	/**
	 * Request tags passed to startPairResolve and matched again in onPairFound and onPairNotFound.
	 */
	public int what_intent_load = 88;
	public int what_intent_form = 8881;
	public int what_intent_confirm = 9991;
	/**
	 * Name and amount pairs from the server's cs_fy_list, cleared at the start of each load
	 * response.
	 */
	public ArrayList<NamedAmount> mlist_sfy = new ArrayList<NamedAmount>();
	
  //-----------wx pay-----------  
    public String smNo = "";
	/**
	 * Picks the branch in the order-form response and makes actionToZhiFuServer convert the type
	 * with PayFlags.toWxCsType.
	 */
	public boolean s_is_wx_pay = false;
    public IWXAPI iwxapi;
    @SuppressLint("HandlerLeak")
    public Handler handler2 = new CeSuanPayHandler(this);
    
	 /**
	  * Counts confirm retries after failed confirm requests; reset to 0 for each new order and in
	  * onResume, and capped at 3.
	  */
	 public int num_online_check = 0;
	 /**
	  * Trade number from the WeChat order response; onResume and the confirm retries send it as
	  * cs_no.
	  */
	 public String tn_zf_nom = "";

	/**
	 * Keeps the four checkboxes exclusive: it checks one box, clears the other three, records the
	 * type in ConfigHolder.footer and shows that option's price.
	 */
	public static void checkBasic(CeSuanItem item) {
		item.basic_cb.setChecked(true);
		item.recent2_cb.setChecked(false);
		item.recent_5year_cb.setChecked(false);
		item.cai_5year_cb.setChecked(false);
		ConfigHolder.footer = CsTypeLabels.basicType;
		item.showPrice(item.basic_price);
	}

	public static void checkTwoYear(CeSuanItem item) {
		item.basic_cb.setChecked(false);
		item.recent2_cb.setChecked(true);
		item.recent_5year_cb.setChecked(false);
		item.cai_5year_cb.setChecked(false);
		ConfigHolder.footer = CsTypeLabels.twoYearType;
		item.showPrice(item.recent2_price);
	}

	/**
	 * The one-luck type pairs with cai_5year_cb and cai5year_price, not with the recent_5year
	 * fields.
	 */
	public static void checkOneLuck(CeSuanItem item) {
		item.basic_cb.setChecked(false);
		item.recent2_cb.setChecked(false);
		item.recent_5year_cb.setChecked(false);
		item.cai_5year_cb.setChecked(true);
		ConfigHolder.footer = CsTypeLabels.oneLuckType;
		item.showPrice(item.cai5year_price);
	}

	/**
	 * The recent-marriage type pairs with recent_5year_cb and recent5year_price.
	 */
	public static void checkRecentMarriage(CeSuanItem item) {
		item.basic_cb.setChecked(false);
		item.recent2_cb.setChecked(false);
		item.recent_5year_cb.setChecked(true);
		item.cai_5year_cb.setChecked(false);
		ConfigHolder.footer = CsTypeLabels.recentMarriageType;
		item.showPrice(item.recent5year_price);
	}

	/**
	 * With no choice made, only a hint is shown; otherwise the WeChat flag is cleared so the order
	 * response takes the s_m_no path.
	 */
	public static void submitOrder(CeSuanItem item) {
		if (!item.canPay()) {
			item.showSelectHint();
		} else {
			item.s_is_wx_pay = false;
			item.actionToZhiFuServer();
		}
	}

	/**
	 * Clears PayFlags.isPayCs before ordering, so onResume does not confirm on a value left from
	 * before this order.
	 */
	public static void submitWxOrder(CeSuanItem item) {
		if (!item.canPay()) {
			item.showSelectHint();
		} else {
			item.s_is_wx_pay = true;
			PayFlags.isPayCs = false;
			item.actionToZhiFuServer();
		}
	}

	public static void closePage(CeSuanItem item) {
		item.finish();
	}

	/**
	 * Index 0 to 3 picks one of the four sample screens; see openSampleByIndex.
	 */
	public static void openSample(CeSuanItem item, int i) {
		item.openSampleByIndex(i);
	}

	public static void confirmPay(CeSuanItem item, String s) {
		item.requestConfirm(s);
	}

	public static void resetSelection(CeSuanItem item) {
		item.clearSelection();
	}

	public static void toast(CeSuanItem item, String s) {
		item.showToast(s);
	}

	/**
	 * Exposes handler2 to the classes that are built with this activity.
	 */
	public static Handler getPayHandler(CeSuanItem item) {
		return item.handler2;
	}

	public static void showPayError(CeSuanItem item) {
		item.showNetworkError();
	}

	public static void showCsList(CeSuanItem item) {
		item.openCsList();
	}
	
	@Override
	public void onKeyFound(int tag) {

	}

	@Override
	public void onKeyNotFound(int tag) {

	}

	/**
	 * Each tag is checked in its own if, so a response only runs the block for the request that
	 * produced it.
	 */
	@Override
	public void onPairFound(int tag) {

		
		String result_str = getResult();
		if(result_str != null)
			AppUtil.logVerbose("onPostSucced:",result_str, "test");
		// Price load: a nonzero r_code, a missing key or a bad entry toasts and closes the page,
		// so prices are only updated from a fully parsed list.
		if(tag == what_intent_load){
			mlist_sfy.clear();
			try {
				JSONObject postobj = new JSONObject(getResult());	
				int r_code = postobj.getInt("r_code");
	        	if(r_code != 0){
	        		showNetErrorAndClose();
	        		return;
	        	}
	        	JSONArray js_cs_types = postobj.getJSONArray("cs_fy_list");
	        	for(int i=0;i<js_cs_types.length();i++) { 
		    		   JSONObject jsonObj = (JSONObject) js_cs_types.get(i); 
		    		   NamedAmount item_sfy = new NamedAmount();
		    		   item_sfy.name = jsonObj.getString("fy_name");
		    		   item_sfy.amount = jsonObj.getDouble("fy_v");
		    		   mlist_sfy.add(item_sfy);
		    	}
				
 			} catch (Exception e) {
 				e.printStackTrace();
				showNetErrorAndClose();
 				return;
			}
			
			// findPrice gives 0 for a type missing from the list; for example, with no twoYearType
			// entry recent2_price becomes 0, so choosing it sets dangqian_price to 0 and canPay
			// refuses the order.
			basic_price = findPrice(CsTypeLabels.basicType);
			recent2_price = findPrice(CsTypeLabels.twoYearType);
			cai5year_price = findPrice(CsTypeLabels.oneLuckType);
			recent5year_price = findPrice(CsTypeLabels.recentMarriageType);
			
			basic_price_str = AppUtil.newBuilder("￥").append(basic_price).toString();
			recent2_price_str = AppUtil.newBuilder("￥").append(recent2_price).toString();
			recent_5year_price_str = AppUtil.newBuilder("￥").append(recent5year_price).toString();
			five_year_cai_price_str = AppUtil.newBuilder("￥").append(cai5year_price).toString();
			basic_tv_fy.setText(basic_price_str);
			recent2_tv_fy.setText(recent2_price_str);
			recent5year_tv_fy.setText(recent_5year_price_str);
			five_year_cai_tv_fy.setText(five_year_cai_price_str);
			// The option area was hidden in onCreate and only appears after a successful load.
			layout_result_info.setVisibility(View.VISIBLE);
		}
		
		
		// Order-form response: the body carries either WeChat prepay fields or an s_m_no,
		// depending on s_is_wx_pay.
		if(tag == what_intent_form) {// prepare for zhi fu
			Log.v("test", "onPostSucced _prepare_forzf_");
			String result_prepr = getResult();
			
			try {
				JSONObject postobj = new JSONObject(result_prepr);	
				int r_code = postobj.getInt("r_code");
				if(r_code != 0) {// the error
 					// UserSession.handleErrorCode gets first chance at the code; if it returns
 					// false, code 19 only toasts and keeps the page open so another option can be
 					// chosen, and any other code toasts and closes.
 					if(! UserSession.handleErrorCode(r_code, this)) {
 						if(r_code == 19)
 							showToast("基本测算次数已经达到上限，请选择其他测算项目");
 						else{
 							showToast("订单数据错误");
 							finish();
 						}
 							
 					}
 						
 					return;
				}
 				
 				if(s_is_wx_pay) {
 					// optString returns an empty string for a missing key, so a partial response
 					// still reaches launchWxPay, and the missing fields go into the request
 					// unchanged.
 					tn_zf_nom = postobj.optString("trade_no");
 					String appId = postobj.optString("appid");
 					String partnerId = postobj.optString("partnerid");
 					String prepayId = postobj.optString("prepayid");
 					String nonceStr =postobj.optString("noncestr");
 					String timeStamp =postobj.optString("timestamp");
 					String sign = postobj.optString("sign");
 					
 					launchWxPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
 					
 					return;
 				}
 					
 				// getString throws when s_m_no is missing, which lands in the catch below and
 				// closes the page.
 				smNo = postobj.getString("s_m_no");
 				final String smid = smNo;
 				if(smid ==null) {
 					showToast("数据错误");
 					return;
 				}
 				
 				// The payment runs on a new thread with the order number, so it is off the thread
 				// that delivered this callback.
 				Runnable payRunnable = new CeSuanPayRunnable(this, smid);
 	            
 	            Thread payThread = new Thread(payRunnable);  
 	            payThread.start();  
 				
			} catch (Exception e) {
				showToast("订单数据错误");
				finish();
				e.printStackTrace();
			}
		} // the end what_intent_form
		
		// Confirm response: r_code 0 opens the result screen for the chosen type; any other code
		// or a parse error shows the error dialog.
		if(tag == what_intent_confirm) {
			
			Log.v("test", "onPostSucced _confirm_zf_");
			String r_post= getResult();
			try {
				JSONObject postobj = new JSONObject(r_post);	
				int r_code = postobj.getInt("r_code");
				if(r_code != 0) {// the error
 					showNetworkError();
 					return;
				}
				
				openResultPage();
			}catch (Exception e) {
				 e.printStackTrace();
				 showNetworkError();
			}
			return;
		}
	}

	/**
	 * Failure callback: a failed load or order closes the page, while a failed confirm is retried.
	 */
	@Override
 	public void onPairNotFound(int tag) {
 		
 		String r_post= getResult();
 		if(r_post != null)
 			AppUtil.logVerbose("onPostFail:", r_post, "test");
 		if(tag == what_intent_load){
 			showNetErrorAndClose();
 		}
 		if(tag == what_intent_form){
			Toast.makeText(this, "数据错误", Toast.LENGTH_LONG).show();
 			finish();
 		}
 		
 		if(tag == what_intent_confirm) {
 			// The first failure sees 0 and retries; failures two and three retry too, and the
 			// fourth sees 3 and shows the dialog, so there is one send plus at most three retries.
 			if(num_online_check < 3) {
 				ToastUtils.show(this, "正在处理，切勿退出");
 				num_online_check ++;
 				try {
					// The 500 ms pause blocks whichever thread delivered this callback.
					Thread.sleep(500);
				} catch (Exception e) {
				 
					e.printStackTrace();
				}
 				// Retries send tn_zf_nom, the WeChat trade number, not the string last passed to
 				// requestConfirm.
 				requestConfirm(tn_zf_nom);
 			}else{
 				showNetworkError();
 			}
 			
 		}
	}

	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_suan_item);
       
        s_is_wx_pay = false;
       
        // The WeChat API object is made and registered here, before launchWxPay can use it.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp("YOUR_WX_APP_ID");
		
		basic_price_str ="￥"+ basic_price;
		recent2_price_str = AppUtil.newBuilder("￥").append(recent2_price).toString();
		recent_5year_price_str = AppUtil.newBuilder("￥").append(recent5year_price).toString();
		five_year_cai_price_str = AppUtil.newBuilder("￥").append(cai5year_price).toString();


		ConfigHolder.reset();
		
		basic_tv = (TextView)findViewById(R.id.analysize_item_history_tv);
		recent2_tv = (TextView)findViewById(R.id.analysize_item_recent2_tv);
		recent5year_tv = (TextView)findViewById(R.id.analysize_item_5year_marriage_tv);
		five_year_cai_tv = (TextView)findViewById(R.id.analysize_item_5year_cai_tv);
		
		basic_tv_fy = (TextView)findViewById(R.id.analysize_item_history_fy_tv);
		recent2_tv_fy = (TextView)findViewById(R.id.analysize_item_recent2_fy_tv);
		recent5year_tv_fy = (TextView)findViewById(R.id.analysize_item_5year_marriage_fy_tv);
		five_year_cai_tv_fy = (TextView)findViewById(R.id.analysize_item_5year_cai_fy_tv);
		is_choose_tv = (TextView)findViewById(R.id.analysize_item_price_all_tv);

		basic_ll = (LinearLayout)findViewById(R.id.analysize_item_history_ll);
		recent2_ll = (LinearLayout)findViewById(R.id.analysize_item_recent2_ll);
		recent_5year_ll = (LinearLayout)findViewById(R.id.analysize_item_5year_marriage_ll);
		cai_5year_ll = (LinearLayout)findViewById(R.id.analysize_item_5year_cai_ll);

		basic_cb = (CheckBox)findViewById(R.id.analysize_item_history_cb);
		recent2_cb = (CheckBox)findViewById(R.id.analysize_item_recent2_cb);
		recent_5year_cb = (CheckBox)findViewById(R.id.analysize_item_5year_marriage_cb);
		cai_5year_cb = (CheckBox)findViewById(R.id.analysize_item_5year_cai_cb);
		bot_next_bt = (TextView)findViewById(R.id.analysize_item_ok_btn);
		TextView wx_bot_next_bt = (TextView)findViewById(R.id.analysize_item_wx_ok_btn);
		layout_result_info = (LinearLayout)findViewById(R.id.activity_ce_suan_item);
		
		sep_ll =  (LinearLayout)findViewById(R.id.analysize_item_history_sep_ll);
		//-----------sample tv------------------------
		final TextView sample_history = (TextView)findViewById(R.id.analysize_item_history_sample_tv);
		final TextView sample_recent2 = (TextView)findViewById(R.id.analysize_item_recent2_sample_tv);
		final TextView sample_5year = (TextView)findViewById(R.id.analysize_item_5year_sample_tv);
		final TextView sample_5year_marriage = (TextView)findViewById(R.id.analysize_item_5year_marriage_sample_tv);
		// Checkbox changes, the two pay buttons and the back arrow each get a listener class that
		// holds this activity.
		basic_cb.setOnCheckedChangeListener(new CeSuanCheckChangeListener(this));
		recent2_cb.setOnCheckedChangeListener(new CeSuanTwoYearCheckChangeListener(this));
		cai_5year_cb.setOnCheckedChangeListener(new CeSuanOneLuckCheckChangeListener(this));
		recent_5year_cb.setOnCheckedChangeListener(new CeSuanRecentMarriageCheckChangeListener(this));
		bot_next_bt.setOnClickListener(new CeSuanFifthClickListener(this));
		wx_bot_next_bt.setOnClickListener(new CeSuanSixthClickListener(this));
		ImageView back_img = (ImageView)findViewById(R.id.analysize_item_title_back_iv);
		back_img.setOnClickListener(new CeSuanCloseClickListener(this));
 		basic_tv.setText("个性、六亲、健康、婚姻运势概述，以及过去一年的运势(注：不含富贵层次、学历以及职业取向)");
 		// Calendar.MONTH is zero-based, hence the +1 before converting today's solar date to a
 		// lunar date.
 		Calendar cc = Calendar.getInstance();
 		LunarConverter sjny = LunarConverter.fromSolar(cc.get(Calendar.YEAR), cc.get(Calendar.MONTH) + 1, cc.get(Calendar.DATE));
 		
 		int nian = sjny.lunarYear;
 		// The two-year text names the current lunar year nian and nian+1.
 		String s_recent2 = "今年、明年(农历"+nian+"年、"+(nian+1)+"年)的运势信息，包括吉凶概述、有利与不利方面的叙述，以及健康、六亲、婚恋和人事方面可能发生的情况";
 		recent2_tv.setText(s_recent2);
 		
		recent5year_tv.setText("未来5年(包括今年)的感情高发年份提醒和部分年份的感情运势概述");
		  // Counts the age in lunar years with the birth year counted as 1; for example, a gap of
		  // 12 years between nian and ConfigHolder.yearStart gives 13, which hides the marriage
		  // option.
		  int _age = nian - ConfigHolder.yearStart + 1;
		  if (_age < 14) {
			   recent_5year_ll.setVisibility(View.GONE);
		  }
 		// ConfigHolder.level is the start year of the stage, and the range shown runs from level
 		// to level+10; a level below 1 hides this option.
 		String s_5year = "阶段运势("+ConfigHolder.level+"年-"+(ConfigHolder.level +10)+"年)";
 		cai_5year_cb.setText(s_5year);
 		String s2 = "以大运为阶段，分析最近阶段："+ConfigHolder.level+"年-"+(ConfigHolder.level +10)+"年期间的整体运势情况，包括吉凶概述、有利与不利方面的叙述，以及六亲、健康、婚姻等信息。";
 		
 		String s3 = "(注：是简洁的整体概括运势，不含流年详批)";
 		
 		five_year_cai_tv.setText(AppUtil.concat(s2, s3));
 		if(ConfigHolder.level < 1) {
 			cai_5year_ll.setVisibility(View.GONE);
 		}
 		
 		basic_tv_fy.setText(basic_price_str);
 		recent2_tv_fy.setText(recent2_price_str);
 		recent5year_tv_fy.setText(recent_5year_price_str);
 		five_year_cai_tv_fy.setText(five_year_cai_price_str);
 		
 		
 		basic_ll.setOnClickListener(new CeSuanBasicClickListener(this));
 		recent2_ll.setOnClickListener(new CeSuanTwoYearClickListener(this));
 		recent_5year_ll.setOnClickListener(new CeSuanRecentMarriageClickListener(this));
 		cai_5year_ll.setOnClickListener(new CeSuanOneLuckClickListener(this));
 		//------------- sample
 		sample_history.setOnClickListener(new CeSuanDigitZeroListener(this));
 		sample_recent2.setOnClickListener(new CeSuanDigitOneListener(this));
 		sample_5year.setOnClickListener(new CeSuanDigitTwoListener(this));
 		sample_5year_marriage.setOnClickListener(new CeSuanDigitThreeListener(this));
 		 
 		// Starts with no type and price 0, so canPay refuses until the user picks an option.
 		clearSelection();
 		ConfigHolder.count = 0;
 		layout_result_info.setVisibility(View.INVISIBLE);
 		String price_url = helper.queryCsFyUrl();
 		
 		// The price list arrives in onPairFound under what_intent_load, or in onPairNotFound if
 		// the request fails.
 		startPairResolve(what_intent_load, price_url, "", "正在加载...");
 		
 		// When ConfigHolder.enabled is set, the basic option and its separator are hidden, so it
 		// cannot be clicked.
 		if(ConfigHolder.enabled) {
 			basic_ll.setVisibility(View.GONE);
 			sep_ll.setVisibility(View.GONE);
 		}	
	}
	 
	
	/**
	 * Stores the price that canPay checks and shows it as the total.
	 */
	public final void showPrice(double dp) {
		dangqian_price = dp;
 		String sp = AppUtil.newBuilder("￥").append(dp).toString();
 		is_choose_tv.setText(sp);;
	}
	
	/**
	 * The basic type posts to AddToBasicCs and every other type to AddToCs; each new order resets
	 * the confirm retry counter.
	 */
	public final void actionToZhiFuServer() {
		
		num_online_check = 0;
		ApiClient config = new ApiClient(this);
		String url_ = AppUtil.appendPair(new StringBuilder(), config.baseUrl, "/cesuan/AddToCs");
 		if(ConfigHolder.footer.equals(CsTypeLabels.basicType))
 			url_ = AppUtil.appendPair(new StringBuilder(), config.baseUrl, "/cesuan/AddToBasicCs");
 		AppUtil.logVerbose("actionToZhiFuServer:", url_, "test");
		String cs_lx = ConfigHolder.footer;
		if(s_is_wx_pay) {
			cs_lx = PayFlags.toWxCsType(cs_lx);
		}
		
		int yal_year = ConfigHolder.yearStart;
		int yal_moth = ConfigHolder.monthStart;
		int yal_day = ConfigHolder.dayStart;
		int yal_hour = ConfigHolder.hourStart;
		// The minute field is filled from ConfigHolder.typeIndex, as the server parameter
		// yal_both_munite.
		int yal_minute = ConfigHolder.typeIndex;
		
		int sex = ConfigHolder.mode;
		int ck = ConfigHolder.showFlag;
		String unluck = ConfigHolder.label;
		String u_name = ConfigHolder.summary;
		
		String body  = null;
		DcParams dc = UserSession.getDcParams(config.context);
		// Without DcParams the body stays null and the request is still sent.
		if(dc == null) {
			body = null;
		}else{
			String u_id = "";
			u_id = "u_id="+UserSession.userId;
 			// Form-style body of name=value pairs joined by &, with the values appended as they
 			// are.
 			body = new StringBuilder(u_id+"&u_dc_l="+dc.dcL+"&u_dc_s="+dc.dcS+"&yal_both_year=").append(yal_year)
 					.append("&yal_both_month=").append(yal_moth)
					.append("&yal_both_day=").append(yal_day)
					.append("&yal_both_hour=").append(yal_hour)
					.append("&yal_both_munite=").append(yal_minute)
					.append("&sex=").append(sex)
					.append("&zws=").append(ck)
					.append("&cs_lx=").append(cs_lx)
					.append("&cs_luck=").append(unluck)
					.append("&u_name=").append(u_name)
					.toString();
		}
		startPairResolve(what_intent_form, url_, body, "正在加载");
	}
	

	/**
	 * Saves the order number in ConfigHolder.detail, then posts it as cs_no to the confirm
	 * endpoint that matches the type, as actionToZhiFuServer does.
	 */
	public final void requestConfirm(String s){
		 
		 ConfigHolder.detail = s;
		 
		 ApiClient config = new ApiClient(this);
		 String url_ = AppUtil.appendPair(new StringBuilder(), config.baseUrl, "/cesuan/ConfirmCs");
 		 if(ConfigHolder.footer.equals(CsTypeLabels.basicType))
 			url_ = AppUtil.appendPair(new StringBuilder(), config.baseUrl, "/cesuan/ConfirmBasicCs");
 		 AppUtil.logVerbose("conformMemberZifSuccess:", url_, "test");
		String post_body_str = null;
		DcParams dc = UserSession.getDcParams(config.context);	
		if(dc == null) {
			post_body_str = null;
		}else{
 			String u_id = "";
			u_id = "u_id="+UserSession.userId;
			
			post_body_str = AppUtil.concat(u_id, "&cs_no=", s);
		}
		
		AppUtil.logVerbose("conformMemberZifSuccess ", post_body_str, "test");
		// The result comes back under what_intent_confirm, where success opens the result page and
		// failure retries.
		startPairResolve(what_intent_confirm, url_, post_body_str, "");
	}

	/**
	 * Empties the type and zeroes the price, which together make canPay return false.
	 */
	public final void clearSelection() {
		ConfigHolder.footer = "";
		showPrice(0);
	}
	
	/**
	 * Both checks must pass: a type with a missing or zero server price still fails the first
	 * check.
	 */
	public final boolean canPay() {
		if(dangqian_price <= 0d) {
			return false;
		}
		String cs_type_str = ConfigHolder.footer;
		if (cs_type_str.length() < 1) {
			return false;
		}
 		
		return true;
	}
	
	public final void openCsList(){
		AppUtil.startActivity(this, CsListShowForm.class);
	}
	
	/**
	 * Linear search by exact name: with duplicates the first entry wins, and a missing name
	 * returns 0.
	 */
	public final double findPrice(String name){
		for(int i=0;i<mlist_sfy.size();i++){
			if(mlist_sfy.get(i).name.equals(name))
				return mlist_sfy.get(i).amount;
		}
		return 0d;
	}

	/**
	 * Title "gm" marks a purchased view, unlike "sample" in openSampleByIndex; only the basic
	 * screen gets the bsample extra, set to false here.
	 */
	public final void openResultPage() {
		if(ConfigHolder.footer.equals(CsTypeLabels.basicType)){
 			ConfigHolder.title = "gm";
 			Intent intent = new Intent(this, AnalysizeShowForm.class);
 			intent.putExtra("bsample", false);
 			startActivity(intent);
  		}
 		
 		if(ConfigHolder.footer.equals(CsTypeLabels.twoYearType)){
 			ConfigHolder.title = "gm";
 			AppUtil.startActivity(this, ShowTwoYear.class);
 		}
 		
 		if(ConfigHolder.footer.equals(CsTypeLabels.oneLuckType)){
 			ConfigHolder.title = "gm";
 			AppUtil.startActivity(this, ShowOneLuck.class);
 		}
 		
 		if(ConfigHolder.footer.equals(CsTypeLabels.recentMarriageType)){
 			ConfigHolder.title = "gm";
 			AppUtil.startActivity(this, ShowRecentMarriage.class);
 		}
 		
 		// Runs whatever the type, so an empty footer just closes the page without opening
 		// anything.
 		finish();
 		
	}
	
	
	/**
	 * Indexes outside 0 to 3 do nothing.
	 */
	public final void openSampleByIndex(int i) {
		if (i == 0) {
			ConfigHolder.title = "sample";
			Intent intent = new Intent(this, AnalysizeShowForm.class);
			intent.putExtra("bsample", true);
			startActivity(intent);
		}

		if (i == 1) {
			ConfigHolder.title = "sample";
			AppUtil.startActivity(this, ShowTwoYear.class);
		}

		if (i == 2) {
			ConfigHolder.title = "sample";
			AppUtil.startActivity(this, ShowOneLuck.class);
		}

		if (i == 3) {
			ConfigHolder.title = "sample";
			AppUtil.startActivity(this, ShowRecentMarriage.class);
		}
	}

	/**
	 * The dialog tells the user to check the order later and hands both buttons to listener
	 * classes that hold this activity.
	 */
	public final void showNetworkError() {
		  
		  String s = AppUtil.concat("网络故障，可去“我的测算”板块中查看，如有问题请通过软件给平台反馈", "（注明自己的支付账号、电话号码、付费时间）");
		   
			AppUtil.createMessageDialog(this, s)
 					.setPositiveButton("确定", new CeSuanResetDialogListener(this))
					.setNegativeButton("取消", new CeSuanConfirmDialogListener(this))
					.create().show();
	}
	
	public final void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Used when the price list or the order form fails.
	 */
	public final void showNetErrorAndClose() {
		Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
		finish();
	}
	
	
	public final void showSelectHint() {
		Toast.makeText(this, "请选择测算项目", Toast.LENGTH_SHORT).show();
	}
// ---------微信支付-----

	public final void launchWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
		  // packageValue is always "Sign=WXPay"; the other fields come straight from the order
		  // response.
		  PayReq req = new PayReq();
          req.appId = appId;
          req.partnerId = partnerId;    //      商户号
          req.prepayId = prepayId; //预支付订单id
          req.packageValue = "Sign=WXPay";
          req.nonceStr = nonceStr; // 随机字符串
          req.timeStamp = timeStamp; //        时间戳
          req.sign = sign; // 签名
          
          // sendReq returning false toasts and closes the page; when it returns true, the payment
          // result is handled later and onResume confirms once PayFlags.isPayCs is set.
          boolean bo = iwxapi.sendReq(req);
          if (!bo) {
        	  ToastUtils.show(this, "请检查是否已安装微信客户端或联系微信客服~");
        	  this.finish();
          }
	}
	@Override
	public void onResume() {
		super.onResume();
		// On return to this screen with the flag set, the retry counter restarts and the saved
		// trade number is confirmed.
		if (PayFlags.isPayCs) {
			num_online_check = 0;
			requestConfirm(tn_zf_nom);
			ToastUtils.show(this, "正在处理");
		}
	}
}
