/*
 * A click listener that calls openSelfView on the SelfOpForm bound at construction, whichever view
 * was tapped.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormMemberRefreshListener implements View.OnClickListener {

    public final SelfOpForm selfOpForm;

    public SelfOpFormMemberRefreshListener(SelfOpForm form) {
        selfOpForm = form;
    }

    @Override
    public void onClick(View view) {
        selfOpForm.openSelfView();
    }
}
