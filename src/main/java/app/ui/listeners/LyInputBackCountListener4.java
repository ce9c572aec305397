/*
 * Spinner selection handler that calls LyInput.setSpinnerValue with the fixed first index 4 and
 * the chosen position; siblings numbered 0 to 3 and 5 pass their own index. An empty selection
 * does nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputBackCountListener4 implements AdapterView.OnItemSelectedListener {
    public final LyInput input;
    public LyInputBackCountListener4(LyInput i) {
        input=i;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LyInput.setSpinnerValue(input,4,position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}
}
