package app.analysis.net;

public class KeyResolveThread extends Thread {
	public final String path;
	public final LookupActivity owner;
	
	public KeyResolveThread(LookupActivity owner,String path)
	{
		this.owner = owner;
		this.path = path;
	}
	
	public void run() {
    	owner.resolveKey(path);
      }
}
