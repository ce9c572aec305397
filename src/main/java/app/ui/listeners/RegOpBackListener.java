/*
 * On every click, calls RegOp.goBack with the RegOp given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpBackListener implements View.OnClickListener {

    public final RegOp op;

    public RegOpBackListener(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        RegOp.goBack(op);
    }
}
