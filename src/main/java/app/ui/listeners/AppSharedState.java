/*
 * Keeps process-wide values as public static fields, so any screen or listener can read or write
 * them without passing references. Every reader and writer shares the same single copy, and the
 * values last as long as the class stays loaded. Fields are grouped loosely by use and carry no
 * checks of their own, so any range or meaning is kept by the code that assigns them.
 */
package app.ui.listeners;

public class AppSharedState {
    public static int sharedCount, sharedIndex, sharedMode, sharedState;
    public static boolean active;
    public static int sharedType;
    /**
     * String fields start as the empty string rather than null, so callers can append, compare or
     * display them before anything assigns them.
     */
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
    /**
     * enabled, visible and showResult are the only booleans that start true; every other boolean
     * here starts false and every int starts at 0.
     */
    public static boolean enabled = true;
    public static boolean visible = true;

    public static String sharedKey = "", sharedTag = "";
    public static String sharedInfo = "", sharedMessage = "";

    public static int sharedFlags;
    public static String yearGanZhi = "", monthGanZhi = "", dayGanZhi = "", hourGanZhi = "";

    // the main screen's font choice: true = the system font scale (prefs app_font/font_scale_default)
    public static boolean fontScaleDefault;
    public static boolean loggedIn;
    // 测算 input: 阴历/阳历, 闰月, 男/女
    public static boolean modeChecked, optionChecked;
    public static int scopeFlag;
    // u_state of QueryWrite, 2 = writing banned
    public static int writeStatusValue;

    public static int mode;
    public static boolean questionEditable;
    public static String historyQuestion = "";
    public static int questionIndex, questionYear, questionMonth, questionDay, questionTime;
    public static int primaryOption, secondaryOption, tertiaryOption;
    public static String question = "", primaryText = "", secondaryText = "";
    public static boolean primaryFlag, secondaryFlag;
    public static boolean showResult = true;
    public static String detailText = "";
}
