package app.analysis.net;

public class KeyQueryThread extends Thread {
	public final String path;
	public final LookupActivity owner;
	
	public KeyQueryThread(LookupActivity owner,String path)
	{
		this.owner = owner;
		this.path = path;
	}
	
	public void run() {
    	owner.queryKey(path);
      }
}
