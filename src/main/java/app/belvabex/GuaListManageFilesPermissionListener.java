/*
 * Opens the system settings screen for all-files access through
 * Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION when the dialog button is pressed; the intent
 * carries no data URI, and startActivity returns no result to the activity.
 */
package app.belvabex;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListManageFilesPermissionListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;
    public GuaListManageFilesPermissionListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        activity.startActivity(intent);
    }
}
