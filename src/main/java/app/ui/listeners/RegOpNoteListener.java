/*
 * On every click, calls openNoteScreen on the RegOp given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpNoteListener implements View.OnClickListener {

    public final RegOp op;

    public RegOpNoteListener(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        op.openNoteScreen();
    }
}
