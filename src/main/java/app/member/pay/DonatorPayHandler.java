/*
 * Receives the Alipay payV2 result map, posted as message what=1, on the looper of the thread that
 * created this handler. It reads the map's resultStatus entry and turns it into either a success
 * callback on the Donator or a toast; any other message code is ignored.
 */
package app.member.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mls.mdsliuyao.member.Donator;

import java.util.Map;
import java.util.Set;

public class DonatorPayHandler extends Handler {
    public final Donator donator;

    public DonatorPayHandler(Donator donator) {
        this.donator = donator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = null;
                // A null map leaves resultStatus null, which falls through to the last branch
                // below.
                if (result != null) {
                    Set<String> keys = result.keySet();
                    for (String key : keys) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = result.get(key);
                        } else if (TextUtils.equals(key, "result") || TextUtils.equals(key, "memo")) {
                            result.get(key);
                        }
                    }
                }

                // "9000" means the payment went through, "6001" that the user cancelled it
                if (TextUtils.equals(resultStatus, "9000")) {
                    Donator.triggerDonateSuccess(donator);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Donator.showToast(donator, "取消付款");
                } else {
                    // Any status other than the two above, including null or an unrecognised code,
                    // shows this generic toast.
                    Donator.showToast(donator, "请检查是否已安装支付宝客户端或联系支付宝客服");
                }
                break;
            }
            default:
                break;
        }
    }
}
