/*
 * Runs one HTTP request at a time on a worker thread and hands the outcome back through a Handler.
 * fetch, fetchWithDialog and postWithDialog set loading, may show a progress dialog, and start a
 * thread that calls a static request method. That method stores the response in result and posts a
 * success or error code. handleMessage then clears loading, dismisses the dialog for the dialog
 * codes, and calls the subclass's onRequestSuccess or onRequestFailure, which read result.
 */
package app.analysis.net;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class AsyncActivity extends Activity
{
    public String result = null;
	/**
	 * Built during construction, so the no-argument Handler posts to the looper of the thread that
	 * creates the activity.
	 */
	public ResultHandler handler = new ResultHandler(this);

	class ResultHandler extends Handler {

		public WeakReference<AsyncActivity> activityRef;

		public ResultHandler(AsyncActivity activity) {
			activityRef = new WeakReference<AsyncActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// The weak reference lets a destroyed activity be collected; messages that arrive
			// after that are dropped.
			AsyncActivity activity = activityRef.get();
			if (activity == null) {
				Log.v("", "Activity WeakReference fail");
				return;
			}
			// Cleared before dispatch so a callback can start the next request; a code matching no
			// case still clears loading but reaches no callback.
			clearLoading(activity);
			// the dialog variants dismiss the progress dialog, then fall through
			switch (msg.what) {
				case FETCH_DATA_SUCCESS_DIALOG:
					dismissDialog(activity);
				case FETCH_DATA_SUCCESS:
					activity.onRequestSuccess();
					break;
				case FETCH_DATA_ERROR_DIALOG:
					dismissDialog(activity);
				case FETCH_DATA_ERROR:
					activity.onRequestFailure();
					break;
			}
			super.handleMessage(msg);
		}
	}

	private static final int FETCH_DATA_ERROR = 222222;
	private static final int FETCH_DATA_ERROR_DIALOG = 882222;

	private static final int FETCH_DATA_SUCCESS = 111111;
	private static final int FETCH_DATA_SUCCESS_DIALOG = 881111;

    public Dialog progressDialog = null;
    public boolean loading = false;

    public ApiClient dataHelper = new ApiClient(this);

    public abstract void onRequestSuccess();

    public abstract void onRequestFailure();
    
    /**
     * Calls made while loading is true are dropped, not queued.
     */
    public void fetch(String url, String params) {
		if(loading)
		{
			return;
		}

		loading = true;
		new FetchThread(this, url, params).start();
	}
    
    public void fetchWithDialog(String url, String params, String message)
    {
		if(loading)
		{
			return;
		}
		loading = true;
    	// Stored before the thread starts because the dialog codes dismiss whatever progressDialog
    	// holds when they arrive.
    	progressDialog = CollectionDialogs.createLoadingDialog(this, message);
		progressDialog.show();
		new FetchAltThread(this, url, params).start();
    }

	public void postWithDialog(String url, String params,
                                  String message, String title) {
		if(loading)
		{
			return;
		}
		loading = true;
		// title labels the dialog; message becomes the request body passed to PostThread.
		progressDialog = CollectionDialogs.createLoadingDialog(this, title);
		progressDialog.show();
		new PostThread(this, url,
				params, message).start();
	}
    
    public String getResult(){
    	return result;	
    }
    
	public static void clearLoading(AsyncActivity activity) {
		activity.loading = false;
	}

    /**
     * One fetchWithFallback call with no retry; both outcomes post dialog codes, so the progress
     * dialog is closed.
     */
    public static void postData(AsyncActivity activity, String url, String params, String data) {
		activity.result = activity.dataHelper.fetchWithFallback(url, params, data);

		if (activity.result == null) {{
			activity.handler.sendEmptyMessage(FETCH_DATA_ERROR_DIALOG);}
		} else {
			activity.handler.sendEmptyMessage(FETCH_DATA_SUCCESS_DIALOG);
		}
	}

	public static void dismissDialog(AsyncActivity activity) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}

	/**
	 * Posts the plain codes, so no dialog is dismissed.
	 */
	public static void fetchData(AsyncActivity activity, String url, String params) {
		ApiClient client = activity.dataHelper;
		String response = client.httpPost(url, params);
		// retry once when the first request returns nothing
		activity.result = response == null ? client.httpPost(url, params) : response;

        if (activity.result == null)  {
			activity.handler.sendEmptyMessage(FETCH_DATA_ERROR);
		} else {
			activity.handler.sendEmptyMessage(FETCH_DATA_SUCCESS);
		}
	}

	/**
	 * Same two attempts as fetchData, but posts the dialog codes that fetchWithDialog relies on.
	 */
	public static void fetchDataFallback(AsyncActivity activity, String url, String params) {
		ApiClient client = activity.dataHelper;
		String response = client.httpPost(url, params);
		// retry once when the first request returns nothing
		activity.result = response == null ? client.httpPost(url, params) : response;

        if (activity.result == null)  {
			activity.handler.sendEmptyMessage(FETCH_DATA_ERROR_DIALOG);
		} else {
			activity.handler.sendEmptyMessage(FETCH_DATA_SUCCESS_DIALOG);
		}
	}
}
