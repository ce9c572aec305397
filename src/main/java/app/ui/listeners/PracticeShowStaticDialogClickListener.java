/*
 * Click handler that calls PracticeShow.dismissStaticDialog on the held screen, whichever view
 * carries this listener.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class PracticeShowStaticDialogClickListener implements View.OnClickListener {

    public final PracticeShow mFrag;

    public PracticeShowStaticDialogClickListener(PracticeShow frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View view) { mFrag.dismissStaticDialog();
    }
}
