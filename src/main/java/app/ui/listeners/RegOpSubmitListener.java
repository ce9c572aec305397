/*
 * On every click, calls RegOp.submit with the RegOp given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpSubmitListener implements View.OnClickListener {

    public final RegOp op;

    public RegOpSubmitListener(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        RegOp.submit(op);
    }
}
