package app.analysis.core.main.pay;

/**
 * 微信支付的状态标记, 支付页面在 onResume 中读取
 */
public class PayFlags {
	// 测算
	public static boolean isPayCs = false;

	// 会员
	public static boolean checkRequested = false;
	public static boolean upgradeRequested = false;
	public static boolean checkSkipped = false;
	public static int offset = 10;

	// 微信订单的测算类型
	public static String toWxCsType(String csType) {
		return csType + "_wx";
	}
}
