package app.analysis.net;

/**
 * What one screen hands back to the list it came from (edited, deleted, counts).
 */
public class AppState {

	//9 = article edited, 8 = article deleted, 12 = open my comments
	public static int state;
	public static int index;
	public static String title;

	//8 = case deleted, 9 = case edited, 11 = practice deleted
	public static int refreshCode;

	public static int listMode;
	public static int zanRefreshCode;
	public static int commentCount;
	public static int pendingCommentAdded, pendingCommentRemoved;
	public static int addedCommentsTotal, deletedCommentsTotal;
	public static int publishCount, publishTotal, deleteCount, deleteTotal;

	public static boolean shouldRemoveItem() {
		return state == 8;
	}
}
