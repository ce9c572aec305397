/*
 * Static holder of analysis settings that loadConfig copies from the app-wide AppSharedState.
 * Callers read the public fields afterwards. loadConfig must therefore run after AppSharedState is
 * filled and before these values are used.
 */
package app.analysis.ui;

import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

public class ConfigHolder {
	public static boolean enabled;

	public static int level;

	public static String title = "";

	public static String label = "";

	public static String detail = "";

	public static int count;

	public static String summary = "";

	public static int mode;

	public static int questionIndex;

	public static int questionYear;

	public static int questionMonth;

	public static int questionDay;

	public static int questionTime;

	public static int primaryOption;

	public static String primaryText = "";

	public static String secondaryText = "";

	public static boolean showResult = true;

	/**
	 * Integer mirror of showResult that loadConfig sets: 1 when showResult is true and 0 when it
	 * is false.
	 */
	public static int showFlag;

	public static String footer = "";

	// 测算 input: birth date and time, gender and the two chosen lines
	public static int yearStart, monthStart, dayStart, hourStart, typeIndex;

	public static int genderIndex, firstLine, secondLine;

	public static void reset() {
	}

	/**
	 * Copies the mode, the question date and time fields, the primary option, both texts and
	 * showResult, then normalises the detail text.
	 */
	public static void loadConfig() {
		ConfigHolder.mode = AppSharedState.mode;

		boolean questionEditable = AppSharedState.questionEditable;
		String historyQuestion = AppSharedState.historyQuestion;
		ConfigHolder.questionIndex = AppSharedState.questionIndex;
		ConfigHolder.questionYear = AppSharedState.questionYear;
		ConfigHolder.questionMonth = AppSharedState.questionMonth;
		ConfigHolder.questionDay = AppSharedState.questionDay;
		ConfigHolder.questionTime = AppSharedState.questionTime;
		ConfigHolder.primaryOption = AppSharedState.primaryOption;
		int secondaryOption = AppSharedState.secondaryOption;
		int tertiaryOption = AppSharedState.tertiaryOption;
		String question = AppSharedState.question;
		ConfigHolder.primaryText = AppSharedState.primaryText;
		ConfigHolder.secondaryText = AppSharedState.secondaryText;
		boolean primaryFlag = AppSharedState.primaryFlag;
		boolean secondaryFlag = AppSharedState.secondaryFlag;
		ConfigHolder.showResult = AppSharedState.showResult;
		if (ConfigHolder.showResult) {
			ConfigHolder.showFlag = 1;
		} else {
			ConfigHolder.showFlag = 0;
		}

		ConfigHolder.detail = AppSharedState.detailText;
		// A null or empty detail becomes "" and the method returns, so detail is never null after
		// this call.
		if ((ConfigHolder.detail == null) || (ConfigHolder.detail.length() < 1)) {
			ConfigHolder.detail = "";
			return;
		}
		// Texts of up to ten characters are kept whole. A 10-character text stays as it is, while
		// an 11-character one is shortened below.
		if (ConfigHolder.detail.length() <= 10) {
			return;
		}

		// longer texts are cut to their first nine characters
		ConfigHolder.detail = AppUtil.appendSubstring(ConfigHolder.detail, 0, 9,
				new StringBuilder(), "");
	}
}
