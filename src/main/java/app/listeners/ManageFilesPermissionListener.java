/*
 * Dialog button listener that opens the system screen where the user grants this app access to all
 * files. Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION is defined from Android 11 (API 30).
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mls.mdsliuyao.MainActivity;

public class ManageFilesPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ManageFilesPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        this.activity.startActivity(intent);
    }
}
