package app.analysis.net;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Base activity that runs requests on worker threads and reports the outcome through a handler.
*/
public abstract class LookupActivity extends Activity
{
	public Dialog progressDialog = null;
	
	public ApiClient helper = new ApiClient(this);	
	public String result = null;		
	public int mode = 0;
	
	public boolean busy = false ;
	
	public ResultHandler handler = new ResultHandler(this);	
	
	/*
	 * Message codes:
	 * 881111 / 111111  pair found
	 * 882222 / 222222  pair not found
	 * 883333 / 333333  key found
	 * 884444 / 444444  key not found
	 * The 88xxxx codes also dismiss the progress dialog.
	 */
   static class ResultHandler extends Handler
	{
		WeakReference<LookupActivity>	activityRef;

		public ResultHandler(LookupActivity act)
		{
			activityRef = new WeakReference<LookupActivity>(act);
		}

		@Override
		public void handleMessage(Message v)
		{
			LookupActivity activity = activityRef.get();

			if (activity == null)
			{
				Log.v("mds", "Activity WeakReference fail");
				return;
			}
			
			activity.busy = false;
			
			switch(v.what){
			case 881111: 
 	      	  dismissDialog(activity);
      		case 111111:
      		activity.onPairFound(getMode(activity));
      		break;
				
			case 882222: 
    	      	  dismissDialog(activity);
      		case 222222:
      			activity.onPairNotFound(getMode(activity));
      		break;
			case 884444:
	      	  dismissDialog(activity);
    		case 444444:
	      	activity.onKeyNotFound(getMode(activity));
	      		break;
      		
			case 883333:
		      	  dismissDialog(activity);
      		case 333333:
      		activity.onKeyFound(getMode(activity));
	      		break;
			default:
				break;	
			}		
			super.handleMessage(v);
		}
	}
   
   public static void dismissDialog(LookupActivity activity) {
	   if (activity.progressDialog != null)
	      {
	    	  activity.progressDialog.dismiss();
	    	  activity.progressDialog = null;
	      }
	}

	public abstract void onKeyNotFound(int mode);
	
	public abstract void onKeyFound(int mode);

	public abstract void onPairFound(int mode);
	
	public abstract void onPairNotFound(int mode);
	
	
	public LookupActivity()
	{
	}
	
	public String getResult() {
		return result;
	}

 
	 void resolvePairAlt(String url,String postData)
	{
		result = helper.httpPost(url, postData);
	     if(result==null)
	     	{
	    	 result = helper.httpPost(url,postData);	    	 
	     	}
	     
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(222222);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(111111);
	     }
	}
 
 	void resolvePair(String url,String postData)
	{
		result = helper.httpPost(url, postData);
		
         if(result==null)
        	 {
        	 result = helper.httpPost(url,postData);
        	 }
         
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(882222);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(881111);
	     }
	}

 	void resolveKey(String path)
	{
		 result = helper.httpGetLines(path);
	     
	     if(result==null)
	     {
	    	 Log.v("test", "failed once"+path);
	    	 
	    	 result = helper.httpGetLines(path);
	    	 
	    	 if (result == null)
	    	 {
	    		// switch to the other host after two failures
	    		if ( ApiClient.hostSwitch == 1)
	    		{
	    			ApiClient.hostSwitch = 0;
	    		}
	    		else
	    		{
	    			ApiClient.hostSwitch = 1;
	    		}
	    	 }
	     }
	     
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(884444);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(883333);
	     }
	}
	
void queryKey(String path)
	{
	     result = helper.fetchWithRetry(path);
	     
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(884444);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(883333);
	     }
	}
	
	public final void downloadToFile(String path, String targetFile) {
		boolean success = true;

		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestProperty("User-Agent", "Internet Explorer");

			InputStream inputStream = conn.getInputStream();
			FileOutputStream outputStream = new FileOutputStream(targetFile);

			byte[] buffer = new byte[1024 * 100];
			int n = -1;
			try {
				while ((n = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, n);
				}

				outputStream.flush();
			} finally {
				inputStream.close();
				outputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();

			success = false;
		}

		if (!success) {
			handler.sendEmptyMessage(882222);// query fail
		} else {
			handler.sendEmptyMessage(881111);
		}
	}


	void queryPair(String name,String path)
	{
		 result = helper.uploadFile(name,path);
	     
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(882222);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(881111);
	     }
	}

	void queryTriple(String name,String path,String extra)
	{	     
		 result = helper.fetchWithFallback(name,path,extra);
	     
	     if(result==null)
	     {
	    	 handler.sendEmptyMessage(882222);//query fail
	     }	     
	     else
	     {
	    	 handler.sendEmptyMessage(881111);
	     }
	}

	public final void showDialog(String str) {
		progressDialog = CollectionDialogs.createLoadingDialog(this, str);
		progressDialog.show();
	}

	public void startKeyQuery(int mode,String key,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		this.mode = mode;
		showDialog(tip);
		
		new KeyQueryThread(this, key).start();
	}

	public void startKeyResolve(int mode,String url,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		
		this.mode = mode;
		
		showDialog(tip);
		
		new KeyResolveThread(this, url).start();
	}

	public void startDownload(int mode,String url,String tofile,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		
		this.mode = mode;
		
		showDialog(tip);
		
		new DownloadThread(this, url,tofile).start();
	}
	
	public void startPairQuery(int mode,String name,String path,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		this.mode = mode;
		
		showDialog(tip);
		new PairQueryThread(this, name,path).start();
	}
	
	public void startTripleQuery(int mode,String name,String path,String extra,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		this.mode = mode;
		
		showDialog(tip);
		new TripleQueryThread(this, name,path,extra).start();
	}
	
	public void startPairResolve(int mode,String name,String path,String tip) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		this.mode = mode;
		
		showDialog(tip);
		new PairResolveThread(this, name,path).start();
	}
	

	public void startPairResolveAlt(int mode,String name,String path) {
		if (this.busy)
		{
			return;
		}
		this.busy = true;
		
		this.mode = mode;
		new PairResolveAltThread(this, name,path).start();
	}

	public static int getMode(LookupActivity act)
	{
		return act.mode;
	}


	public static void clearBusy(LookupActivity activity) {
		activity.busy = false;
	}
}
