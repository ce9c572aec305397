/*
 * Spinner listener that passes each selected position, counted from zero, to
 * MainActivity.onYongShenSelected together with its activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

public class MainYongShenSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainYongShenSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.onYongShenSelected(this.activity, position);
    }

    /**
     * Empty, so a spinner left with no selection does not notify the activity.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
