/*
 * Click listener that passes its MainActivity to the static MainActivity.openBaziInput, regardless
 * of which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.MainActivity;

public class MainCallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openBaziInput(this.activity);
    }
}
