/*
 * Runs on its Looper's thread, takes the Bitmap a loader thread put in msg.obj, shows it in the
 * view and notifies the listener when the bitmap is usable.
 */
package app.analysis.net;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 接收后台线程加载的图片并显示到ImageView
 */
public final class BitmapViewHandler extends Handler {
    /**
     * 状态监听器，图片加载成功时收到通知
     */
    public final StatusListener callback;
    /**
     * 用于显示图片的ImageView视图
     */
    public final ImageView imageView;

    /**
     * 创建BitmapViewHandler实例
     * @param callback 上层的回调接口
     * @param imageView 用于显示图片的ImageView视图
     */
    public BitmapViewHandler(StatusListener callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // A message whose obj is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) msg.obj;
        // onStop fires only for a non-null bitmap with positive height, so a failed load skips the
        // callback.
        if (bitmap != null && bitmap.getHeight() > 0) {
            callback.onStop();
        }
        // The bitmap is passed to the view even when it is null or empty.
        imageView.setImageBitmap(bitmap);
    }
}
