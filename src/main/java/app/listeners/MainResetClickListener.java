/*
 * Click listener that resets the activity's resetFlag to 0 and then calls MainActivity.reset, so
 * the flag is already zero when reset runs.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetFlag = 0;
        MainActivity.reset(this.activity);
    }
}
