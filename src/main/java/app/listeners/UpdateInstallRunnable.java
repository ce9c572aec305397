/*
 * Runnable posted by UpdateDownloadThread that cancels the owner's progress dialog and then calls
 * installApk.
 */
package app.listeners;

public class UpdateInstallRunnable implements Runnable {
    public final UpdateChecker owner;

    public UpdateInstallRunnable(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.progressDialog.cancel();
        this.owner.installApk();
    }
}
