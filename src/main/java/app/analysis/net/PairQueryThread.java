package app.analysis.net;

public class PairQueryThread extends Thread {
	public final String name,path;
	public final LookupActivity owner;
	
	public PairQueryThread(LookupActivity owner,String name,String path)
	{
		this.owner = owner;
		this.name = name;
		this.path = path;
	}
	
	public void run() {
    	owner.queryPair(name,path);
      }
}
