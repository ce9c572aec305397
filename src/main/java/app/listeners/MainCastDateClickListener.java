/*
 * A click listener that calls pickCastDate on the MainActivity bound at construction, whichever
 * view was tapped.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainCastDateClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainCastDateClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.pickCastDate();
    }
}
