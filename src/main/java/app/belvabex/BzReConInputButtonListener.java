/*
 * Handles a button click by running BzReConInput.calculate on the activity given at construction;
 * the clicked view itself is not read.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.BzReConInput;

public class BzReConInputButtonListener implements View.OnClickListener {
    public final BzReConInput activity;
    public BzReConInputButtonListener(BzReConInput activity) { this.activity = activity; }
    public void onClick(View v) {
        BzReConInput.calculate(activity);
    }
}
