/*
 * Click handler that calls onAnswerSaved on the PracticeShow screen it was built with; the clicked
 * view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class PracticeShowAnswerSavedClickListener implements View.OnClickListener {

    public final PracticeShow mFrag;

    public PracticeShowAnswerSavedClickListener(PracticeShow frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View view) {
        mFrag.onAnswerSaved();
    }
}
