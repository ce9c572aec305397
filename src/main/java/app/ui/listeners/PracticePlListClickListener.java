/*
 * Click handler bound to one list position when it is created; a tap calls
 * PracticePlList.showOptionsDialog with that stored position, not with any later one.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListClickListener implements View.OnClickListener {

    public final PracticePlList mFrag;
    public final int mPos;

    public PracticePlListClickListener(PracticePlList frag, int pos) {
        mFrag = frag;
        mPos = pos;
    }

    @Override
    public void onClick(View view) { PracticePlList.showOptionsDialog(mFrag, mPos);
    }
}
