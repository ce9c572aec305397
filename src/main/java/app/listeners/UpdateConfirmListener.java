/*
 * Positive-button listener for the update dialog. It creates a new ProgressDialog on the owner's
 * activity and sets its title, message and style. Only then does it start the download of
 * owner.appUrl through downloadApk.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.analysis.net.ApiClient;

public class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public final UpdateChecker owner;

    public UpdateConfirmListener(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateChecker owner = this.owner;
        // Must be assigned before downloadApk, which calls show on this field. Each confirm
        // replaces any earlier dialog.
        owner.progressDialog = new ProgressDialog(owner.activity);
        this.owner.progressDialog.setTitle("下载新版本");
        this.owner.progressDialog.setMessage("正在下载，请稍后...");
        this.owner.progressDialog.setProgressStyle(0);
        ApiClient apiClient = new ApiClient(this.owner.activity);
        UpdateChecker owner2 = this.owner;
        owner2.downloadApk(owner2.appUrl);
    }
}
