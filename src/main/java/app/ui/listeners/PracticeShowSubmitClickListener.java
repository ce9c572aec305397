/*
 * Click handler that triggers PracticeShow.requestStatic on the screen it holds; the clicked view
 * is not inspected.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class PracticeShowSubmitClickListener implements View.OnClickListener {

    public final PracticeShow mFrag;

    public PracticeShowSubmitClickListener(PracticeShow frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View view) {
        mFrag.requestStatic();
    }
}
