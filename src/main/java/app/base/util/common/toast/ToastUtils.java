package app.base.util.common.toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, the 卦身 setting and the 神煞 of the chart: by the day branch (驿马 桃花 劫煞 华盖 将星)
 * and by the day stem (禄神 贵人 文昌).
 */
public class ToastUtils {

	public static final String STEMS = "甲乙丙丁戊己庚辛壬癸";

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static boolean isGuaShenEnabled(Context context) {
		return context.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_guashen", false);
	}

	// result for the day branch in 申子辰, 寅午戌, 巳酉丑, 亥卯未
	private static String byBranchGroup(String branch, String shenZiChen, String yinWuXu, String siYouChou, String haiMaoWei) {
		if (branch.length() != 1) return "";
		if ("申子辰".contains(branch)) return shenZiChen;
		if ("寅午戌".contains(branch)) return yinWuXu;
		if ("巳酉丑".contains(branch)) return siYouChou;
		if ("亥卯未".contains(branch)) return haiMaoWei;
		return "";
	}

	// result for the day stem, in the order 甲乙丙丁戊己庚辛壬癸
	private static String byStem(String stem, String[] values) {
		int i = stem.length() == 1 ? STEMS.indexOf(stem) : -1;
		return i < 0 ? "" : values[i];
	}

	public static String getYiMa(String branch) {
		return byBranchGroup(branch, "寅", "申", "亥", "巳");
	}

	public static String getTaoHua(String branch) {
		return byBranchGroup(branch, "酉", "卯", "午", "子");
	}

	public static String getJieSha(String branch) {
		return byBranchGroup(branch, "巳", "亥", "寅", "申");
	}

	public static String getHuaGai(String branch) {
		return byBranchGroup(branch, "辰", "戌", "丑", "未");
	}

	public static String getJiangXing(String branch) {
		return byBranchGroup(branch, "子", "午", "酉", "卯");
	}

	public static String getLuShen(String stem) {
		return byStem(stem, new String[]{"寅", "卯", "巳", "午", "巳", "午", "申", "酉", "亥", "子"});
	}

	public static String getGuiRen(String stem) {
		return byStem(stem, new String[]{"丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "午寅", "卯巳", "卯巳"});
	}

	public static String getWenChang(String stem) {
		return byStem(stem, new String[]{"巳", "午", "申", "酉", "申", "酉", "亥", "子", "寅", "卯"});
	}
}
