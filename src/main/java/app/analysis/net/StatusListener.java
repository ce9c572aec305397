package app.analysis.net;

public interface StatusListener
{
	public abstract void onStop();

	public abstract void onStart();
}
