/*
 * Sends any click on its dialog to GuaListActivity.onStorageDenied, ignoring which button was
 * pressed, just as the other denied listeners do.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListStorageDeniedListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;
    public GuaListStorageDeniedListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.onStorageDenied(activity);
    }
}
