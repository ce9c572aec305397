package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainButtonTwoListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainButtonTwoListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.pickCastTime();
    }
}
