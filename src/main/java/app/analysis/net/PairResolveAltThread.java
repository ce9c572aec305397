package app.analysis.net;

public class PairResolveAltThread extends Thread {
	public final String first,second;
	public final LookupActivity owner;
	
	public PairResolveAltThread(LookupActivity owner,String first,String second)
	{
		this.owner = owner;
		this.first = first;
		this.second = second;
	}
	
	public void run() {
    	owner.resolvePairAlt(first,second);
      }
}
