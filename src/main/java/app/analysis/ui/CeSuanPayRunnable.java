/*
 * Pays the stored order string through Alipay's PayTask, with the item as its activity, and sends
 * the result map as a message to the handler from CeSuanItem.getPayHandler; what = 1 is the code
 * CeSuanPayHandler reads.
 */
package app.analysis.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.cs.CeSuanItem;

import java.util.Map;

public class CeSuanPayRunnable implements Runnable{

	public final CeSuanItem item;
	public final String payInfo;
	
	public CeSuanPayRunnable(CeSuanItem ceSuanItem, String cPayInfo){
		super();
		this.item = ceSuanItem;
		this.payInfo = cPayInfo;
	}
	
	@Override
	public void run() {
		PayTask alipay = new PayTask(this.item);
        Map<String, String> result = alipay.payV2(this.payInfo, true);

        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        CeSuanItem.getPayHandler(this.item).sendMessage(msg);
	}
	
}
