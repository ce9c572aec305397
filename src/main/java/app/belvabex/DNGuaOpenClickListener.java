package app.belvabex;

import android.app.Activity;
import android.view.View;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.pp.DNGua;

public class DNGuaOpenClickListener implements View.OnClickListener {
    public final Activity activity;

    public DNGuaOpenClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startActivity(activity, DNGua.class);
    }
}
