package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class ActivityClickTwo implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public ActivityClickTwo( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View view) {
        GuaNetListActivity.pickEndDate(activity);
    }
}
