package app.analysis.net;

public abstract interface ResultCallback
{
	public abstract void onResult(String status,String msg,String url);
}
