/*
 * A click listener that calls pickCastTime on the MainActivity bound at construction, whichever
 * view was tapped.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainCastTimeClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainCastTimeClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.pickCastTime();
    }
}
