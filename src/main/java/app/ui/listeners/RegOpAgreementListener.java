/*
 * On every click, calls RegOp.toggleAgreement with the RegOp given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpAgreementListener implements View.OnClickListener {

    public final RegOp op;

    public RegOpAgreementListener(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        RegOp.toggleAgreement(op);
    }
}
