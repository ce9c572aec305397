package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, the chart display settings (prefs "app_liuyao_set") and the blocked-word check of comments.
 */
public class ToastUtils {

	public static String[] blockedWords = {"赌博", "色情", "毒品", "代开发票", "加微信", "加QQ"};

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** True (after showing the message) when the text holds a blocked word. */
	public static boolean rejectText(Context context, String message, String text) {
		for (String word : blockedWords) {
			if (text.contains(word)) {
				show(context, message + word);
				return true;
			}
		}
		return false;
	}

	public static boolean isNaganEnabled(Context context) {
		return isSet(context, "ly_nagan", false);
	}

	public static boolean isDuanyuEnabled(Context context) {
		return isSet(context, "ly_duanyu", true);
	}

	public static boolean isDuodongEnabled(Context context) {
		return isSet(context, "ly_duodong", false);
	}

	public static boolean isGuashenEnabled(Context context) {
		return isSet(context, "ly_guashen", false);
	}

	public static boolean isShenshaEnabled(Context context) {
		return isSet(context, "ly_shensha", true);
	}

	public static boolean isToguagongEnabled(Context context) {
		return isSet(context, "ly_toguagong", false);
	}

	private static boolean isSet(Context context, String key, boolean def) {
		return context.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean(key, def);
	}
}
