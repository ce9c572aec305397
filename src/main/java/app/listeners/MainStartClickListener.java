/*
 * Click listener that forwards every click to the static MainActivity.onStartClicked with the held
 * activity.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainStartClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onStartClicked(this.activity);
    }
}
