package app.belvabex;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

// Notifies the form's handler with message 222 after a short delay.
public class ShowLiuYaoFormDelayThread extends Thread {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormDelayThread(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void run() {
        // An interruption or other exception is only logged, and the message is still sent.
        try { Thread.sleep(800); } catch (Exception e) { e.printStackTrace(); }
        mShowLiuYao.handler.sendEmptyMessage(222);
    }
}
