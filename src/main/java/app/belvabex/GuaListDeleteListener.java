/*
 * Dialog click handler that deletes the activity's currently selected record, whichever button was
 * pressed.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListDeleteListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListDeleteListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // selectedPosition is read when the click happens, not at construction, so it must already
        // point at the record to delete.
        GuaListActivity.deleteRecord(activity, activity.selectedPosition);
    }
}
