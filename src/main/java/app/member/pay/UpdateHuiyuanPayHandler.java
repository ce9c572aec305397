/*
 * Receives the Alipay payV2 result map, posted as message what=1, on the looper of the thread that
 * created this handler. On status 9000 it parses the JSON result string for the trade number,
 * stores it on the note and calls confirmUpgrade. Otherwise it shows a toast, and any other
 * message code is ignored.
 */
package app.member.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UpdateHuiyuanPayHandler extends Handler {
    public final UpdateHuiyuanNote note;

    public UpdateHuiyuanPayHandler(UpdateHuiyuanNote note) {
        this.note = note;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = null;
                String memo = null;
                if (result != null) {
                    Set<String> keys = result.keySet();
                    for (String key : keys) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = result.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            // The result entry holds a JSON string; it is kept as memo so the
                            // success branch can parse it.
                            memo = result.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            result.get(key);
                        }
                    }
                }

                // "9000" means the payment went through, "6001" that the user cancelled it
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Example: a result of {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}}
                    // sets ordr_no to A1, resets retry_num to 0 and passes A1 and "y" to
                    // confirmUpgrade.
                    try {
                        JSONObject jsonObject = new JSONObject(memo);
                        JSONObject responseObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        String nameOut = responseObject.getString("out_trade_no");
                        note.ordr_no = nameOut;
                        note.retry_num = 0;
                        note.y_ = "y";
                        UpdateHuiyuanNote.confirmUpgrade(note, nameOut, note.y_);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UpdateHuiyuanNote.networkError(note);
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    UpdateHuiyuanNote.toastText(note, "取消付款");
                } else {
                    UpdateHuiyuanNote.toastText(note, "请检查是否已安装支付宝客户端或联系支付宝客服");
                }
                break;
            }
            default:
                break;
        }
    }
}
