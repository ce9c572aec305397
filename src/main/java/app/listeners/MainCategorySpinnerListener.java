/*
 * Spinner listener that passes each selected position, counted from zero, to
 * MainActivity.onCategorySelected together with the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

public class MainCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainCategorySpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.onCategorySelected(this.activity, position);
    }

    /**
     * Left empty, so losing the selection triggers nothing and the last handled position stands.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
