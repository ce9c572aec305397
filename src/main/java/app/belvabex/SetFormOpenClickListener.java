package app.belvabex;

import android.app.Activity;
import android.view.View;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.pp.SetForm;

public class SetFormOpenClickListener implements View.OnClickListener {
    public final Activity activity;

    public SetFormOpenClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startActivity(activity, SetForm.class);
    }
}
