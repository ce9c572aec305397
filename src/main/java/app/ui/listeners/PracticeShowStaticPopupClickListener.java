/*
 * Click handler that also calls PracticeShow.dismissStaticDialog, so it behaves exactly like
 * PracticeShowStaticDialogClickListener.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class PracticeShowStaticPopupClickListener implements View.OnClickListener {

    public final PracticeShow mFrag;

    public PracticeShowStaticPopupClickListener(PracticeShow frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View v) {
        mFrag.dismissStaticDialog();
    }
}
