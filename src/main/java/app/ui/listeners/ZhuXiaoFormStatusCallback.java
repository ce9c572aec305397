/*
 * Adapts the StatusListener callbacks to ZhuXiaoForm: onStart forwards to onRequestStart and
 * onStop forwards to onRequestStop, each with the form given at construction.
 */
package app.ui.listeners;

import app.analysis.net.StatusListener;

import com.example.mls.mdsliuyao.us.ZhuXiaoForm;

public class ZhuXiaoFormStatusCallback implements StatusListener {

    public final ZhuXiaoForm zhuXiaoForm;

    public ZhuXiaoFormStatusCallback(ZhuXiaoForm zhuXiaoForm) {
        this.zhuXiaoForm = zhuXiaoForm;
    }

    @Override
    public void onStart() {
        ZhuXiaoForm.onRequestStart(zhuXiaoForm);
    }

    @Override
    public void onStop() {
        ZhuXiaoForm.onRequestStop(zhuXiaoForm);
    }
}
