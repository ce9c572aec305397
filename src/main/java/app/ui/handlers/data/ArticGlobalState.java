/*
 * Static fields with one shared copy per process, which every reader and writer sees.
 */
package app.ui.handlers.data;

public class ArticGlobalState {
    public static int sharedStatus = 0;
    public static int sharedMode = 0;
    public static int sharedCount = 0;
    public static String sharedText = "";
}
