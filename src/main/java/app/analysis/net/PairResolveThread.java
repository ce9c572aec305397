package app.analysis.net;

public class PairResolveThread extends Thread {
	public final String first,second;
	public final LookupActivity owner;
	
	public PairResolveThread(LookupActivity owner,String first,String second)
	{
		this.owner = owner;
		this.first = first;
		this.second = second;
	}
	
	public void run() {
    	owner.resolvePair(first,second);
      }
}
