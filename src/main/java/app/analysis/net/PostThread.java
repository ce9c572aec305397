/*
 * Worker thread started by postWithDialog; run passes body to AsyncActivity.postData, which makes
 * one fetchWithFallback call and posts a dialog code so the progress dialog closes.
 */
package app.analysis.net;

public class PostThread extends Thread {
    public final AsyncActivity activity;
    public final String url;
    public final String params;
    public final String body;

    public PostThread(AsyncActivity activity, String url, String params, String body) {
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.body = body;
    }

    @Override
    public void run() {
        AsyncActivity.postData(activity, url, params, body);
    }
}
