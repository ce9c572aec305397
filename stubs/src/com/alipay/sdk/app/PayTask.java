// Stand-in for the Alipay SDK's PayTask (billing): answers unpaid ("4000") unless a test's own call sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set only by a test's own call: the out_trade_no answers paid. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String tradeNo = "";
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("out_trade_no=")) tradeNo = pair.substring(13);
        }
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + tradeNo + "\"}}" : "");
        result.put("memo", paid ? "" : "not paid");
        return result;
    }
}
