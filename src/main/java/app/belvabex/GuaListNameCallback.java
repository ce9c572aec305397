/*
 * Result callback that stores an edited name and remark on the activity, then edits the record at
 * the selected position.
 */
package app.belvabex;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

import app.analysis.net.ResultCallback;

public class GuaListNameCallback implements ResultCallback {
    public final GuaListActivity activity;

    public GuaListNameCallback(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String name, String tmpRemark, String str1) {
        activity.editedName = name;
        activity.editedRemark = tmpRemark;
        // Both fields are set before editRecordAt is called, and the position is read when the
        // callback fires.
        GuaListActivity.editRecordAt(activity, activity.selectedPosition);
    }
}
