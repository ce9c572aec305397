package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListOpenClickListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public GuaListOpenClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuaListActivity.toggleQuery(activity);
    }
}
