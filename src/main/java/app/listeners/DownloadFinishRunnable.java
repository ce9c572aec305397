/*
 * Runnable for the owner's handler that cancels the owner's progress dialog and then calls
 * installApk. The path field is stored but not used by run.
 */
package app.listeners;

public class DownloadFinishRunnable implements Runnable {
    public final UpdateChecker owner;
    public final String path;

    public DownloadFinishRunnable(UpdateChecker owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        this.owner.progressDialog.cancel();
        this.owner.installApk();
    }
}
