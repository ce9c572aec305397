package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Starts a submit from MainActivity.
 */
public class MainSubmitClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainSubmitClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // While birth input is hidden, the tap is dropped before actionType is touched.
        if (mainActivity.birthHidden) {
            return;
        }
        // actionType is set before submit runs, so submit sees 1.
        mainActivity.actionType = 1;
        MainActivity.submit(mainActivity);
    }
}
