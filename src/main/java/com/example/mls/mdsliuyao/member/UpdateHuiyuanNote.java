package com.example.mls.mdsliuyao.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.ui.NamedAmount;
import app.member.pay.PayConfigKeys;
import app.member.pay.UpdateHuiyuanCancelListener;
import app.member.pay.UpdateHuiyuanCloseListener;
import app.member.pay.UpdateHuiyuanNegativeListener;
import app.member.pay.UpdateHuiyuanNoteDismissListener;
import app.member.pay.UpdateHuiyuanOption0Listener;
import app.member.pay.UpdateHuiyuanOption1Listener;
import app.member.pay.UpdateHuiyuanOption2Listener;
import app.member.pay.UpdateHuiyuanPayHandler;
import app.member.pay.UpdateHuiyuanPayTask;
import app.member.pay.UpdateHuiyuanPositiveListener;
import app.member.pay.UpdateHuiyuanRefreshListener;
import app.member.pay.UpdateHuiyuanRetryListener;
import app.member.pay.UpdateHuiyuanSubmitListener;
import app.analysis.net.ApiClient;
import app.analysis.net.LookupActivity;
import app.analysis.net.MemberManager;
import app.analysis.net.UserSession;
import app.analysis.core.main.pay.PayFlags;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.us.ULogin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateHuiyuanNote extends LookupActivity {
    public static boolean upgrading = false;

    public IWXAPI wxapi;
	public TextView huiyuan_item1_price_tv,huiyuan_item2_price_tv,huiyuan_item3_price_tv,huiyuan_all_price_tv;
	public CheckBox huiyuan_item1_cb,huiyuan_item2_cb,huiyuan_item3_cb;
	public LinearLayout update_huiyuan_item1_ll,update_huiyuan_item2_ll,update_huiyuan_item3_ll,activity_update_huiyuan_note_ll;
	public String price_one="￥9.9",price_two="￥19.9",price_three="￥29.9";
	public double total_one=0,total_two=0,total_three=0;
	public int selected_item=0;
	public boolean wx_type=false;
	public String key_m_number = "";
    //请求码：加载价格、下单、确认升级
    public int result_code = 99;
    public int code4=888;
    public int code5=999;
	public ArrayList<NamedAmount> temp_list = new ArrayList<NamedAmount>();
    public String ordr_no="";
	@SuppressLint("HandlerLeak")
	public Handler payHandler = new UpdateHuiyuanPayHandler(this);

	//静态入口，供其他类调用
	public static void submitOrder(UpdateHuiyuanNote note){
		note.wx_type = false;
		upgrading = false;
		PayFlags.checkRequested = false;
		note.createOrder();
	}

	public static void submitWxOrder(UpdateHuiyuanNote note){
		note.wx_type = true;
		upgrading = false;
		PayFlags.checkRequested = false;
		PayFlags.upgradeRequested = false;
		note.createOrder();
	}

	public static void closeNote(UpdateHuiyuanNote note){
		note.finish();
	}

	public static void selectItem(UpdateHuiyuanNote note, int item){
		note.update(item);
	}

	public static void toastText(UpdateHuiyuanNote note, String text){
		note.showToast(text);
	}

	public static void confirmUpgrade(UpdateHuiyuanNote note, String m_no, String zfd){
		note.conformMemberZifSuccess(m_no, zfd);
	}

	public static void showMemberNote(UpdateHuiyuanNote note){
		note.openMemberNote();
	}

	public static Handler getPayHandler(UpdateHuiyuanNote note){
		return note.payHandler;
	}

	public static void networkError(UpdateHuiyuanNote note){
		note.showNetworkError();
	}

	@Override
	public void onPairFound(int i) {
		onKeyFound(i);
	}

    @Override
    public void onKeyNotFound(int i) {

    }

    @Override
    public void onPairNotFound(int i) {
		if(i==code4){
			Toast.makeText(this,"数据错误",Toast.LENGTH_LONG).show();
			finish();
		}
		if(i==code5){
			if(retry_num<5){
				Toast.makeText(this, "正在处理，请勿退出", Toast.LENGTH_SHORT).show();
				retry_num++;
				try {
					Thread.sleep(300);
				} catch (Exception e) {
					e.printStackTrace();
				}

				conformMemberZifSuccess(ordr_no,y_);
			}else{
				showOrderError();
			}
		}
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_huiyuan_note);
		wx_type = false;
        PayFlags.checkRequested = false;
        PayFlags.upgradeRequested= false;
        upgrading = false;

		wxapi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",false);
		wxapi.registerApp("YOUR_WX_APP_ID");
        huiyuan_item1_price_tv = (TextView)findViewById(R.id.huiyuan_item1_price_tv);
        huiyuan_item2_price_tv = (TextView)findViewById(R.id.huiyuan_item2_price_tv);
        huiyuan_item3_price_tv = (TextView)findViewById(R.id.huiyuan_item3_price_tv);
        huiyuan_all_price_tv = (TextView)findViewById(R.id.huiyuan_all_price_tv);
        huiyuan_item1_cb = (CheckBox)findViewById(R.id.huiyuan_item1_cb);
        huiyuan_item2_cb = (CheckBox)findViewById(R.id.huiyuan_item2_cb);
        huiyuan_item3_cb = (CheckBox)findViewById(R.id.huiyuan_item3_cb);
        update_huiyuan_item1_ll = (LinearLayout)findViewById(R.id.update_huiyuan_item1_ll);
        update_huiyuan_item2_ll = (LinearLayout)findViewById(R.id.update_huiyuan_item2_ll);
        update_huiyuan_item3_ll = (LinearLayout)findViewById(R.id.update_huiyuan_item3_ll);
        activity_update_huiyuan_note_ll = (LinearLayout)findViewById(R.id.activity_update_huiyuan_note_ll);
        update_huiyuan_item1_ll.setOnClickListener(new UpdateHuiyuanOption0Listener(this));

        update_huiyuan_item2_ll.setOnClickListener(new UpdateHuiyuanOption1Listener(this));
        update_huiyuan_item3_ll.setOnClickListener(new UpdateHuiyuanOption2Listener(this));
        TextView huiyuan_zf_tv_ = (TextView)findViewById(R.id.huiyuan_zf_tv);
        huiyuan_zf_tv_.setOnClickListener(new UpdateHuiyuanSubmitListener(this));

        TextView huiyuan_zf_wx_tv_ = (TextView)findViewById(R.id.huiyuan_zf_wx_tv);
        huiyuan_zf_wx_tv_.setOnClickListener(new UpdateHuiyuanCancelListener(this));
		TextView huiyan_zsgn_note_tv = (TextView)findViewById(R.id.huiyan_zsgn_note_tv);
        huiyan_zsgn_note_tv.setOnClickListener(new UpdateHuiyuanRefreshListener(this));

		ImageView huiyuan_note_back_iv = (ImageView)findViewById(R.id.huiyuan_note_back_iv);
        huiyuan_note_back_iv.setOnClickListener(new UpdateHuiyuanNoteDismissListener(this));

        this.update(0);//默认选择第一项，完成ui
        huiyuan_item1_price_tv.setText(price_one);
        huiyuan_item2_price_tv.setText(price_two);
        huiyuan_item3_price_tv.setText(price_three);
        if(!UserSession.isLoggedIn(this)){
        	finish();
		}else{
			activity_update_huiyuan_note_ll.setVisibility(View.INVISIBLE);//默认先不显示ui
			String pair_value_ = helper.memberFyEntireUrl();
			String key_ = helper.adcParams();
			if(key_==null){
				AppUtil.startActivity(this, ULogin.class);
			}else{
				startPairResolve(result_code, pair_value_, key_, "正在加载...");
			}
		}
	}

	public final void showToast(String toast_text_s){
        Toast.makeText(this,toast_text_s,Toast.LENGTH_SHORT).show();
    }

    //下单
    public final void createOrder(){
    	retry_num = 0;
		ApiClient apiClient = new ApiClient(this);
		String base_url = AppUtil.appendPair(new StringBuilder(), apiClient.baseUrl, "/member/AddToLyMember");
		String base_params_src;
		int type_num;
        if(wx_type){
            PayFlags.upgradeRequested = false;
            base_params_src = apiClient.memberTypeQuery(selected_item+PayFlags.offset);
            type_num = selected_item+PayFlags.offset;
        }else{
            base_params_src = apiClient.memberTypeQuery(selected_item);
            type_num = selected_item;
        }
        String base_params_check = apiClient.memberTypeQuery(type_num);
		String message_loading = "正在加载";

		startTripleQuery(code4, base_url, base_params_src, base_params_check, message_loading);
    }

	//确认升级成功
public final void conformMemberZifSuccess(String m_no,String zfd){
	Log.v("test", "conformMemberZifSuccess");
		ApiClient apiClient = new ApiClient(this);
		String base_url = AppUtil.appendPair(new StringBuilder(), apiClient.baseUrl, "/member/ConformLyMemberAdd");
		String message_loading = "";

		String paramter = AppUtil.buildString("u_id=", UserSession.userId, "&m_no=", m_no, "&m_lx=").append(selected_item).append("&zfd=").append(zfd).toString();
		startPairResolve(code5, base_url, paramter, "");

	}

	public String y_="y";

	public int retry_num=0;
    @Override
    public void onKeyFound(int string_result_code) {
        if(string_result_code == result_code){//判断会员类型
			temp_list.clear();
            try {
                JSONObject top_jo = new JSONObject(getResult());
                final int r = top_jo.getInt("r_code");
                switch (r){
                    case 0:
                        int ly_m_state = top_jo.getInt("ly_m_state");
                        switch (ly_m_state){
                            case 1:
                            case -1:
                                MemberManager.updateMemberState(this, ly_m_state);
                                Toast.makeText(this,"您已经是会员了",Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                        }
						temp_list.clear();
                        JSONArray value_array = top_jo.getJSONArray("m_fy_list");

                        for(int i=0;i<value_array.length();i++){
                            JSONObject temp_jo = (JSONObject)value_array.get(i);
                            NamedAmount temp_na = new NamedAmount();
                            temp_na.name = temp_jo.getString("fy_name");
                            temp_na.amount = temp_jo.getDouble("fy_v");
                            temp_list.add(temp_na);
                        }
                        break;
                    case 7:
                        Toast.makeText(this,"该账户已被禁用",Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    default:
                        finish();
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            total_one = findPrice(PayConfigKeys.keyOne);//计算费用金额
            total_two = findPrice(PayConfigKeys.keyThree);
            total_three = findPrice(PayConfigKeys.keyFive);
            huiyuan_item1_price_tv.setText(AppUtil.newBuilder("￥").append(total_one).toString());
            huiyuan_item2_price_tv.setText(AppUtil.newBuilder("￥").append(total_two).toString());
            huiyuan_item3_price_tv.setText(AppUtil.newBuilder("￥").append(total_three).toString());
            update(0);
            activity_update_huiyuan_note_ll.setVisibility(View.VISIBLE);
        }


        if(string_result_code == code4){
			String result = getResult();

			try {
				JSONObject jsonObject = new JSONObject(result);
				int rCode = jsonObject.getInt("r_code");
				if (rCode == 0) {
					if (wx_type) {

						ordr_no = jsonObject.optString("trade_no");
						String appid = jsonObject.optString("appid");
						String partnerid = jsonObject.optString("partnerid");
						String prepayid = jsonObject.optString("prepayid");
						String noncestr = jsonObject.optString("noncestr");
						String timestamp = jsonObject.optString("timestamp");
						String sign = jsonObject.optString("sign");

						startWxPay(appid, partnerid, prepayid, noncestr, timestamp, sign);


					} else {

						key_m_number = jsonObject.getString("s_m_no");
						Runnable key_runnable = new UpdateHuiyuanPayTask(this, key_m_number);

						Thread key_deal_pay = new Thread(key_runnable);
						key_deal_pay.start();

					}
				} else {
					if(!UserSession.handleErrorCode(rCode, this)){
						showToast("订单数据错误");
						finish();
					}


				}

			} catch (Exception e) {
				showToast("订单数据错误");
				finish();
				e.printStackTrace();
			}
		}

		if(string_result_code == code5){
            String r = getResult();
            try{
                JSONObject jo = new JSONObject(r);
                if(jo.getInt("r_code")!=0){
					showOrderError();
                    return;
                }
                if(selected_item ==1 ||selected_item ==3){
					MemberManager.memberState = 1;
                    MemberManager.saveMemberState(this, MemberManager.memberState);
                    Toast.makeText(this, "会员升级成功", Toast.LENGTH_SHORT).show();
                    finish();
                    finish();
                }
                if(selected_item==5) {
					MemberManager.memberState = -1;
                    MemberManager.saveMemberState(this, MemberManager.memberState);

                    Toast.makeText(this, "会员升级成功", Toast.LENGTH_SHORT).show();
                    finish();
                    finish();
                }
            }catch(Exception ex){
                ex.printStackTrace();
				retryConfirm();
            }


		}

    }

	public final void startWxPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign){
		PayReq req = new PayReq();
		req.appId = appid;
		req.partnerId = partnerid;
		req.prepayId = prepayid;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.sign = sign;
		if(!wxapi.sendReq(req)){
			Toast.makeText(this, "请检查是否已安装微信客户端或联系微信客服~", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	public final void retryConfirm(){
		if(retry_num<5){
			Toast.makeText(this, "正在处理，请勿退出", Toast.LENGTH_SHORT).show();
			retry_num++;
			try {
				Thread.sleep(300);
			} catch (Exception e) {
				e.printStackTrace();
			}
			conformMemberZifSuccess(ordr_no, y_);

		}else{
			showOrderError();
		}
	}

	public final void showNetworkError() {
		AppUtil.createMessageDialog(this, "网络故障，请通过软件反馈该问题")
				.setPositiveButton("确定", new UpdateHuiyuanCloseListener(this))
				.setNegativeButton("取消", new UpdateHuiyuanRetryListener(this)).create().show();
	}

	public final void showOrderError() {
		AppUtil.createMessageDialog(this, "订单处理网络故障，请检查支付以及会员状态，如有问题请给平台反馈")
				.setPositiveButton("确定", new UpdateHuiyuanPositiveListener(this))
				.setNegativeButton("取消", new UpdateHuiyuanNegativeListener(this)).create().show();
	}



	public final double findPrice(String price) {
		for(int i=0;i< temp_list.size();i++){
		    if(temp_list.get(i).name.equals(price)){
		        return temp_list.get(i).amount;
            }
        }
        return 0;
	}


	public final void update(int item) {
        if (item == 0) {
            huiyuan_item1_cb.setChecked(true);
            huiyuan_item2_cb.setChecked(false);
            huiyuan_item3_cb.setChecked(false);
            huiyuan_item1_cb.setVisibility(View.VISIBLE);
			huiyuan_item2_cb.setVisibility(View.INVISIBLE);
			huiyuan_item3_cb.setVisibility(View.INVISIBLE);
            huiyuan_all_price_tv.setText(AppUtil.newBuilder("￥").append(total_one).toString());
            selected_item =1;
        }
        if (item == 1) {
            huiyuan_item1_cb.setChecked(false);
            huiyuan_item2_cb.setChecked(true);
            huiyuan_item3_cb.setChecked(false);
			huiyuan_item1_cb.setVisibility(View.INVISIBLE);
			huiyuan_item2_cb.setVisibility(View.VISIBLE);
			huiyuan_item3_cb.setVisibility(View.INVISIBLE);
            huiyuan_all_price_tv.setText(AppUtil.newBuilder("￥").append(total_two).toString());
            selected_item =3;
        }
        if (item == 2) {
            huiyuan_item1_cb.setChecked(false);
            huiyuan_item2_cb.setChecked(false);
            huiyuan_item3_cb.setChecked(true);
			huiyuan_item1_cb.setVisibility(View.INVISIBLE);
			huiyuan_item2_cb.setVisibility(View.INVISIBLE);
			huiyuan_item3_cb.setVisibility(View.VISIBLE);
            huiyuan_all_price_tv.setText(AppUtil.newBuilder("￥").append(total_three).toString());
            selected_item =5;
        }

	}

	public final void openMemberNote(){
		AppUtil.startActivity(this, MemberNote.class);
	}



    @Override
    public void onResume() {
        super.onResume();
		if (PayFlags.upgradeRequested) {
            retry_num=0;
			y_ = "y";
			conformMemberZifSuccess(ordr_no,y_);
			Toast.makeText(this, "正在升级", Toast.LENGTH_SHORT).show();
			return;
		}
		Log.v("test", "Resume UpdateHuiyuanNote " + PayFlags.checkRequested + "," + PayFlags.checkSkipped);
		if (!PayFlags.checkRequested) {
            return;
        }
        if(PayFlags.checkSkipped){
            return;
        }
		y_="n";
        conformMemberZifSuccess(ordr_no,y_);
        Toast.makeText(this, "正在处理，请勿退出", Toast.LENGTH_SHORT).show();
    }

}
