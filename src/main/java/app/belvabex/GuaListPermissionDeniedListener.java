/*
 * Calls GuaListActivity.onStorageDenied on any button click of its dialog, the same step the
 * access-denied and storage-denied listeners take.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListPermissionDeniedListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;
    public GuaListPermissionDeniedListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.onStorageDenied(activity);
    }
}
