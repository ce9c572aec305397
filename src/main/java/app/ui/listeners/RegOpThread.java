/*
 * Once started, calls RegOp.requestRegisterCode with its RegOp on this new thread.
 */
package app.ui.listeners;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpThread extends Thread {

    public final RegOp op;

    public RegOpThread(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void run() {
        RegOp.requestRegisterCode(op);
    }
}
