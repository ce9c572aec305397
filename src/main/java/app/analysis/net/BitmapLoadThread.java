/*
 * Same flow as the fetch thread, but loads through ApiClient.getOrgBitmapByUrlWithCookie; the
 * result, possibly null, reaches the Handler's thread as message what 0 with the bitmap in obj.
 */
package app.analysis.net;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public final class BitmapLoadThread extends Thread {
    public final String path;
    public final Handler handler;

    public BitmapLoadThread(String path, Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = ApiClient.getOrgBitmapByUrlWithCookie(path);
        Message msg = handler.obtainMessage(0, bitmap);
        handler.sendMessage(msg);
    }
}
