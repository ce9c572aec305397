package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpClickFive implements View.OnClickListener {

    public final RegOp op;

    public RegOpClickFive(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        RegOp.toggleAgreement(op);
    }
}
