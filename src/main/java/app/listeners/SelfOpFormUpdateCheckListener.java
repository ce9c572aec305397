/*
 * A click listener that calls doCheckNoticeVerson on the SelfOpForm bound at construction,
 * whichever view was tapped.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormUpdateCheckListener implements View.OnClickListener {
    public final SelfOpForm selfOpForm;
    public SelfOpFormUpdateCheckListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.doCheckNoticeVerson();
    }
}
