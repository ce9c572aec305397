/*
 * Worker thread started by fetchWithDialog; run calls AsyncActivity.fetchDataFallback, whose
 * dialog codes make the handler dismiss the progress dialog when the request ends.
 */
package app.analysis.net;

public class FetchAltThread extends Thread {
    public final AsyncActivity activity;
    public final String url;
    public final String params;

    public FetchAltThread(AsyncActivity activity, String url, String params) {
        this.activity = activity;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        AsyncActivity.fetchDataFallback(activity, url, params);
    }
}
