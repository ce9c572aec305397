/*
 * Runs one Alipay payment for a Donator. PayTask needs the Donator as its Activity, and payV2
 * blocks until the payment flow ends, so run() belongs on a worker thread. The result map goes
 * back to the Donator's handler as message what=1.
 */
package app.member.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.member.Donator;

import java.util.Map;

public class DonatorPayTask implements Runnable {
    public final Donator donator;
    public final String orderInfo;

    public DonatorPayTask(Donator donator, String orderInfo) {
        this.donator = donator;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(donator);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        Donator.getHandler(donator).sendMessage(msg);
    }
}
