package app.ui.listeners;

public class AppSharedState {
    public static int sharedCount, sharedIndex, sharedMode, sharedState;
    public static boolean active;
    public static int sharedType;
    public static String sharedText = "";

    public static int sharedLevel;
    public static boolean checked;
    public static boolean selected;
    public static String sharedTitle = "";

    public static int sharedCode, sharedTotal, sharedOffset, sharedLimit;
    public static int sharedSize, sharedStep, sharedKind, sharedValue;

    public static String sharedLabel = "";
    public static String sharedNote = "";
    public static String sharedName = "";

    public static boolean ready;
    public static boolean enabled = true;
    public static boolean visible = true;

    public static String sharedKey = "", sharedTag = "";
    public static String sharedInfo = "", sharedMessage = "";

    public static int sharedFlags;
}
