/*
 * StatusListener that calls disableSubmit on the RegOp on start and enableSubmit on stop.
 */
package app.ui.listeners;

import app.analysis.net.StatusListener;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpCallback implements StatusListener {

    public final RegOp op;

    public RegOpCallback(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onStart() {
        op.disableSubmit();
    }

    @Override
    public void onStop() {
        op.enableSubmit();
    }
}
