/*
 * Click listener that calls showSettings on the MainActivity it holds, each time its view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSettings();
    }
}
