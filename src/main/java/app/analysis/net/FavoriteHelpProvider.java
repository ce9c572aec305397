package app.analysis.net;

public class FavoriteHelpProvider {
	
	public static String helpText = "";
	public String getFavoriteNote()
	{
		String tips = "收藏说明";
		
		return tips;
	}
}
