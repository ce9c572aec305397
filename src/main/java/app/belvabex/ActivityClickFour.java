package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class ActivityClickFour implements View.OnClickListener {
    public final GuaNetListActivity activity;
    public ActivityClickFour( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View view) {
        activity.reloadList();
    }
}
