/*
 * Dialog click handler that loads the export options and then exports the activity's records.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListExportListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListExportListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The options are loaded first so that the export which follows runs with them.
        GuaListActivity.loadExportOptions(activity);
        GuaListActivity.exportRecords(activity);
    }
}
