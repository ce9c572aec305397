package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.RegOp;

public class RegOpClickTwo implements View.OnClickListener {

    public final RegOp op;

    public RegOpClickTwo(RegOp regOp) {
        this.op = regOp;
    }

    @Override
    public void onClick(View view) {
        RegOp.submit(op);
    }
}
