/*
 * Maps the four report type keys to their Chinese display labels.
 */
package app.analysis.ui;

public class CsTypeLabels {
	public static String basicType = "basic";
	public static String twoYearType = "twoyear";
	public static String oneLuckType = "oneluck";
	public static String recentMarriageType = "mrecent";

	/**
	 * An unknown key yields an empty label. A null type throws NullPointerException, since equals
	 * is called on it.
	 */
	public static String describeType(String type) {
		String label = "";
		if (type.equals(basicType))
			label = "基本情况+前一年";
		if (type.equals(twoYearType))
			label = "未来两年测算";
		if (type.equals(oneLuckType))
			label = "阶段运势";
		if (type.equals(recentMarriageType))
			label = "感情运势";
		return label;
	}
}
