package app.analysis.net;

public class DownloadThread extends Thread {
	public final String url,path;
	public final LookupActivity owner;
	
	public DownloadThread(LookupActivity owner,String url,String path)
	{
		this.owner = owner;
		this.url = url;
		this.path = path;
	}
	
	public void run() {
    	owner.downloadToFile(url,path);
      }
}
