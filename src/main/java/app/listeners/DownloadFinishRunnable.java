package app.listeners;

public class DownloadFinishRunnable implements Runnable {
    public final UpdateOwner owner;
    public final String path;

    public DownloadFinishRunnable(UpdateOwner owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        this.owner.progressDialog.cancel();
        this.owner.installFromPath(this.path);
    }
}
