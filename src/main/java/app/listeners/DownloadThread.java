/*
 * Background thread that streams a URL into a file at savePath. On success it posts a
 * DownloadFinishRunnable to the owner's handler, so the dialog and install work run on that
 * handler's thread. On failure it only dismisses the progress dialog, and no callback is notified.
 */
package app.listeners;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    public final UpdateChecker owner;
    public final String url;
    public final String savePath;

    public DownloadThread(UpdateChecker owner, String url, String savePath) {
        this.owner = owner;
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        // Stays false unless the whole copy finishes and both streams close without an exception.
        boolean ok = false;
        String apkSavePath = this.savePath;
        try {
            URL httpUrl = new URL(this.url);
            HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("User-Agent", "Internet Explorer");
            InputStream input = connection.getInputStream();
            FileOutputStream output = new FileOutputStream(apkSavePath);
            // A 100 KB buffer, so a 250 KB file takes three reads or more.
            byte[] buffer = new byte[102400];
            try {
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at end of stream; zero is also treated as the end.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                input.close();
                output.close();
            }
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ok) {
            UpdateChecker owner = this.owner;
            owner.handler.post(new DownloadFinishRunnable(owner, this.savePath));
            return;
        }
        // Any failure lands here, including connect or read timeouts after 5000 ms. progressDialog
        // is null-checked because it may never have been created.
        UpdateChecker owner2 = this.owner;
        if (owner2.progressDialog != null) {
            owner2.progressDialog.dismiss();
        }
    }
}
