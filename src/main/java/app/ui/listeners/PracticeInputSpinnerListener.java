/*
 * Stores the spinner's chosen position in practiceInput.selectedPosition, so later handlers read
 * the raw index rather than the item; a cleared selection leaves the old index.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final PracticeInput practiceInput;

    public PracticeInputSpinnerListener(PracticeInput practiceInput) {
        this.practiceInput = practiceInput;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        practiceInput.selectedPosition = position;
        // Writes the stored position to the verbose log under the tag test; this does not change
        // the screen's state.
        Log.v("test", AppUtil.newBuilder("").append(practiceInput.selectedPosition).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
