/*
 * Runs one Alipay payment for an UpdateHuiyuanNote, which PayTask takes as its Activity. Because
 * payV2 blocks until the payment flow ends, run() belongs on a worker thread. The result map goes
 * to the note's pay handler as message what=1.
 */
package app.member.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

import java.util.Map;

public class UpdateHuiyuanPayTask implements Runnable {
    public final UpdateHuiyuanNote note;
    public final String orderInfo;

    public UpdateHuiyuanPayTask(UpdateHuiyuanNote note, String orderInfo) {
        this.note = note;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(note);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        UpdateHuiyuanNote.getPayHandler(note).sendMessage(msg);
    }
}
