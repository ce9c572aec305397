/*
 * Sends each spinner selection to BzReConInput.onStemPicked with the chosen position and the fixed
 * index 2, where the other stem listeners pass 0, 1 and 3; clearing the selection is ignored.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.BzReConInput;

public class BzReConInputDayStemSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BzReConInput activity;
    public BzReConInputDayStemSpinnerListener(BzReConInput activity) { this.activity = activity; }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BzReConInput.onStemPicked(activity, position, 2);
    }
    public void onNothingSelected(AdapterView<?> parent) {}
}
