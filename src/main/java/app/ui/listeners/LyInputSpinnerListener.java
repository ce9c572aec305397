/*
 * Keeps lyInput.selectedItem equal to the item at the spinner's chosen position, looked up through
 * itemAt; a cleared selection keeps the last value, because onNothingSelected does nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final LyInput lyInput;

    public LyInputSpinnerListener(LyInput lyInput) {
        this.lyInput = lyInput;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        lyInput.selectedItem = lyInput.itemAt(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
