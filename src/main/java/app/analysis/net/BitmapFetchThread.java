/*
 * Background thread that fetches a bitmap through ApiClient.getOrgBitmapByUrl and posts it,
 * possibly null, to the given Handler as message what 0, to be handled on that Handler's thread.
 */
package app.analysis.net;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public final class BitmapFetchThread extends Thread {
    public final String path;
    public final Handler handler;

    public BitmapFetchThread(String path, Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = ApiClient.getOrgBitmapByUrl(path);
        Message msg = handler.obtainMessage(0, bitmap);
        handler.sendMessage(msg);
    }
}
