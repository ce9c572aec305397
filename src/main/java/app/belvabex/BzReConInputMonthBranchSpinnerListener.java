/*
 * Hands each spinner selection to BzReConInput.onBranchPicked with the chosen position and the
 * fixed index 1, where the other branch listeners pass 0, 2 and 3; clearing the selection does
 * nothing.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.BzReConInput;

public class BzReConInputMonthBranchSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BzReConInput activity;
    public BzReConInputMonthBranchSpinnerListener(BzReConInput activity) { this.activity = activity; }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BzReConInput.onBranchPicked(activity, position, 1);
    }
    public void onNothingSelected(AdapterView<?> parent) {}
}
