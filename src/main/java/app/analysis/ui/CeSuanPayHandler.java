/*
 * Reads the payment result map that CeSuanPayRunnable posts, confirms the order through
 * CeSuanItem.confirmPay on status 9000, and toasts an error text for every other status.
 */
package app.analysis.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mls.mdsliuyao.cs.CeSuanItem;

import java.util.Map;

import org.json.JSONObject;

public class CeSuanPayHandler extends Handler{

	public final CeSuanItem item;
	
	public CeSuanPayHandler(CeSuanItem ceSuanItem){
		super();
		this.item = ceSuanItem;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The value 1 matches the what field set by CeSuanPayRunnable; messages with any other
		// what are ignored.
		if (msg.what == 1) {
			@SuppressWarnings("unchecked")
			Map<String, String> result = (Map<String, String>) msg.obj;
			String resultInfo = null;// 同步返回需要验证的信息
             
			@SuppressWarnings("unused")
			String memo = null;
			String resultStatus = null;
			if(result != null){
				for (String key : result.keySet()) {
					if (TextUtils.equals(key, "resultStatus")) {
						resultStatus = result.get(key);
					} else if (TextUtils.equals(key, "result")) {
						resultInfo = result.get(key);
					} else if(TextUtils.equals(key, "memo")) {
						memo = result.get(key);
					}
				}
			}
             
			if (TextUtils.equals(resultStatus, "9000")) {
                 // resultStatus 为9000则按支付成功处理
				try {
					// The result must be JSON with alipay_trade_app_pay_response.out_trade_no; any
					// parse failure goes to showPayError instead of confirmPay.
					JSONObject jsonObj = new JSONObject(resultInfo);
					JSONObject jsonResponse = jsonObj.getJSONObject("alipay_trade_app_pay_response");
					String orderNo = jsonResponse.getString("out_trade_no");
					
					this.item.tn_zf_nom = orderNo;
					
					CeSuanItem.confirmPay(this.item, orderNo);
				} catch (Exception e) {
					e.printStackTrace();
					CeSuanItem.showPayError(this.item);
				}
			} else {
				String errMsg = "";
				 // Status 6001 gets the cancel-payment text; any other non-9000 status, a missing
				 // one or a null map included, gets the generic Alipay client message.
				 if(TextUtils.equals(resultStatus, "6001")) {
					 errMsg = "取消付款";
				 } else {
					 errMsg = "请检查是否已安装支付宝客户端或联系支付宝客服";
				 }
				 CeSuanItem.toast(this.item, errMsg);
			}
         }
	}
}
