/*
 * Stands in for the app server's membership and donation endpoints (/member/*). An order is paid only when the
 * Alipay stand-in says so ({@link PayTask#paid}, set by a test's own call); the member state changes only when a
 * paid order of the user is confirmed.
 */
package stub.server;

import com.alipay.sdk.app.PayTask;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemberEndpoints {

	static final long YEAR = 365L * 24 * 3600 * 1000;

	/** Open membership orders: trade number to "u_id m_type". */
	public static final Map<String, String> orders = new ConcurrentHashMap<>();

	static void register(BackendServer s) {
		s.handle("/member/QueryMemberFyEntire", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			return BackendServer.json("r_code", 0, "ly_m_state", state(u), "m_fy_list", Arrays.asList(
					fee("ly_m_1", 12.0), fee("ly_m_3", 30.0), fee("ly_m_5", 68.0)));
		});
		s.handle("/member/AddToLyMember", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			int type = r.intParam("m_type", 0);
			String tradeNo = "LY" + BackendServer.digits(12);
			orders.put(tradeNo, u.id + " " + type);
			return BackendServer.json("r_code", 0, "s_m_no", "out_trade_no=" + tradeNo + "&subject=ly_m_" + type,
					"trade_no", tradeNo, "appid", "", "partnerid", "", "prepayid", tradeNo, "noncestr", BackendServer.digits(8),
					"timestamp", "" + System.currentTimeMillis() / 1000, "sign", "");
		});
		s.handle("/member/ConformLyMemberAdd", r -> {
			BackendServer.User u = s.users.get(String.valueOf(r.param("u_id")));
			String order = r.param("m_no") == null ? null : orders.get(r.param("m_no"));
			if (u == null || order == null || !order.equals(u.id + " " + r.param("m_lx")) || !PayTask.paid)
				return BackendServer.code(1);
			orders.remove(r.param("m_no"));
			int type = r.intParam("m_lx", 0);
			long from = Math.max(System.currentTimeMillis(), u.lyEndTime);
			u.lyEndTime = type == 5 ? -1 : from + (type == 3 ? 3 : 1) * YEAR;
			return BackendServer.code(0);
		});
		s.handle("/member/Donator", r -> BackendServer.json("r_code", 0,
				"s_m_no", "out_trade_no=DN" + BackendServer.digits(12) + "&total_amount=" + r.param("d_v")));
	}

	/** 1 member, -1 permanent, 2 expired, 0 never a member. */
	static int state(BackendServer.User u) {
		if (u.lyEndTime < 0) return -1;
		if (u.lyEndTime == 0) return 0;
		return u.lyEndTime > System.currentTimeMillis() ? 1 : 2;
	}

	static Map<String, Object> fee(String name, double value) {
		Map<String, Object> m = new java.util.LinkedHashMap<>();
		m.put("fy_name", name);
		m.put("fy_v", value);
		return m;
	}
}
