package app.analysis.net;

public class TripleQueryThread extends Thread {
	public final String first,second,third;
	public final LookupActivity owner;
	
	public TripleQueryThread(LookupActivity owner,String first,String second,String third)
	{
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	public void run() {
    	owner.queryTriple(first,second,third);
      }
}
