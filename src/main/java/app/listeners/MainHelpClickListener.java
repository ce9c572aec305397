/*
 * Click listener that calls the static MainActivity.showHelp with its activity on every click of
 * its view.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainHelpClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainHelpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showHelp(this.activity);
    }
}
