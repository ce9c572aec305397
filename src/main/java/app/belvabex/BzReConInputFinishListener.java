/*
 * Closes the activity on click by calling finish on it, with nothing saved or returned here first.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.BzReConInput;

public class BzReConInputFinishListener implements View.OnClickListener {
    public final BzReConInput activity;
    public BzReConInputFinishListener(BzReConInput activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.finish();
    }
}
