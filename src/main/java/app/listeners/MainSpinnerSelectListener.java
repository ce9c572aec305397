/*
 * Keeps MainActivity.birthHourName in step with the spinner by looking up the selected position
 * with itemAt.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.MainActivity;

public class MainSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity mainActivity;

    public MainSpinnerSelectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        mainActivity.birthHourName = mainActivity.itemAt(position);
    }

    /**
     * Losing the selection leaves the last birthHourName unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
