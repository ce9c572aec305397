/*
 * Stands in for the server's 测算 endpoints (/cesuan/*) and its sample files (/mds_cs_s/*.txt).
 * The reading texts are placeholder text standing in for the server's own readings: fixed sentences that take
 * only the date, hour, sex and years of the request. A paid order becomes a reading only when the billing side
 * (the Alipay stand-in) answers paid.
 */
package stub.server;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CesuanEndpoints {

	/** One reading of a user: its type (basic, twoyear, oneluck, mrecent) and the birth data it was made for. */
	public static class Record {
		public int id;
		public String no;
		public String uid;
		public String type;
		public String name;
		public int year, month, day, hour, minute, sex, zws;
		public long time = System.currentTimeMillis();
	}

	/** An order waiting for payment. */
	public static class Order {
		public String no;
		public Record record;
		public boolean wx;
		public boolean confirmed;
	}

	public static final List<Record> records = new ArrayList<>();
	public static final Map<String, Order> orders = new LinkedHashMap<>();
	/** Users that have had their free reading. */
	public static final Set<String> freeUsed = new HashSet<>();
	public static final int BASIC_LIMIT = 10;
	static int nextId = 1;

	static void register(BackendServer s) {
		s.handle("/cesuan/QueryCsFy", r -> BackendServer.json("r_code", 0, "cs_fy_list", new Object[]{
				price("basic", 10.8), price("twoyear", 19.8), price("oneluck", 28.8), price("mrecent", 16.8)}));
		s.handle("/cesuan/BasicAndOneLiuyearFree", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			if (freeUsed.contains(u.id)) return BackendServer.code(18);
			freeUsed.add(u.id);
			Record rec = fromRequest(r, u.id, "basic");
			rec.no = "free" + rec.id;
			records.add(rec);
			return basic(rec);
		});
		BackendServer.Endpoint add = r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			String type = r.param("cs_lx") == null ? "" : r.param("cs_lx");
			Order o = new Order();
			o.wx = type.endsWith("_wx");
			type = type.replace("_wx", "");
			if (!type.equals("basic") && !type.equals("twoyear") && !type.equals("oneluck") && !type.equals("mrecent"))
				return BackendServer.code(1);
			if (r.path.endsWith("AddToBasicCs") != type.equals("basic")) return BackendServer.code(1);
			if (type.equals("basic") && count(u.id, "basic") >= BASIC_LIMIT) return BackendServer.code(19);
			o.record = fromRequest(r, u.id, type);
			o.no = "CS" + System.currentTimeMillis() + o.record.id;
			o.record.no = o.no;
			orders.put(o.no, o);
			if (o.wx)
				return BackendServer.json("r_code", 0, "trade_no", o.no, "appid", "YOUR_WX_APP_ID", "partnerid", "0", "prepayid", o.no,
						"noncestr", BackendServer.digits(16), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "");
			return BackendServer.json("r_code", 0, "s_m_no", "app_id=0&method=alipay.trade.app.pay&out_trade_no=" + o.no + "&subject=cesuan_" + type);
		};
		s.handle("/cesuan/AddToCs", add);
		s.handle("/cesuan/AddToBasicCs", add);
		BackendServer.Endpoint confirm = r -> {
			Order o = orders.get(r.param("cs_no"));
			if (o == null || !o.record.uid.equals(r.param("u_id"))) return BackendServer.code(1);
			if (!o.confirmed) {
				// the billing side is asked whether the trade is paid; WeChat trades never are here
				if (o.wx || !PayTask.paid) return BackendServer.code(1);
				o.confirmed = true;
				records.add(o.record);
			}
			return BackendServer.code(0);
		};
		s.handle("/cesuan/ConfirmCs", confirm);
		s.handle("/cesuan/ConfirmBasicCs", confirm);
		s.handle("/cesuan/BasicAndOneLiuYear", r -> {
			String no = r.param("cs_no") == null ? "" : r.param("cs_no");
			Record rec = null;
			// a paid basic reading by its number, else the user's free one
			for (Record x : records)
				if (x.uid.equals(r.param("u_id")) && x.type.equals("basic") && (x.no.equals(no) || rec == null && x.no.startsWith("free")))
					rec = x;
			if (rec == null) return BackendServer.code(1);
			if ("1".equals(r.param("cs_type"))) {
				rec.hour = r.intParam("new_hour", rec.hour);
				rec.minute = r.intParam("new_minite", rec.minute);
			}
			return basic(rec);
		});
		s.handle("/cesuan/TwoLiuYear", r -> answer(paid(r, "twoyear")));
		s.handle("/cesuan/OneLuck", r -> answer(paid(r, "oneluck")));
		s.handle("/cesuan/RecentMarriage", r -> answer(paid(r, "mrecent")));
		s.handle("/cesuan/QuerySingleCsRes", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			return answer(byId(u.id, r.intParam("cs_id", 0)));
		});
		s.handle("/cesuan/QueryCsList", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			List<Object> list = new ArrayList<>();
			for (Record x : records)
				if (x.uid.equals(u.id))
					list.add(map("cs_id", x.id, "cs_no", x.no, "cs_type", x.type, "u_name", x.name, "yal_both_year", x.year,
							"yal_both_month", x.month, "yal_both_day", x.day, "yal_both_hour", x.hour, "yal_both_munite", x.minute,
							"sex", x.sex, "zws", x.zws, "cs_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(x.time)));
			return BackendServer.json("r_code", 0, "r_page", list);
		});
		s.handle("/cesuan/DeleteSingleCs", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Record rec = byId(u.id, r.intParam("cs_id", 0));
			if (rec == null) return BackendServer.code(1);
			records.remove(rec);
			return BackendServer.code(0);
		});
		Record sample = new Record();
		sample.name = "样例";
		sample.year = 1985;
		sample.month = 6;
		sample.day = 15;
		sample.hour = 10;
		sample.sex = 1;
		s.handle("/mds_cs_s/basic.txt", r -> basic(sample));
		s.handle("/mds_cs_s/two_year.txt", r -> twoYear(sample));
		s.handle("/mds_cs_s/one_luck.txt", r -> oneLuck(sample));
		s.handle("/mds_cs_s/mrecent.txt", r -> marriage(sample));
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> price(String name, double v) {
		return map("fy_name", name, "fy_v", v);
	}

	static Record fromRequest(BackendServer.Request r, String uid, String type) {
		Record rec = new Record();
		rec.id = nextId++;
		rec.uid = uid;
		rec.type = type;
		rec.name = r.param("u_name") == null ? "" : r.param("u_name");
		rec.year = r.intParam("yal_both_year", 0);
		rec.month = r.intParam("yal_both_month", 0);
		rec.day = r.intParam("yal_both_day", 0);
		rec.hour = r.intParam("yal_both_hour", 0);
		rec.minute = r.intParam("yal_both_munite", 0);
		rec.sex = r.intParam("sex", 1);
		rec.zws = r.intParam("zws", 0);
		return rec;
	}

	static int count(String uid, String type) {
		int n = 0;
		for (Record x : records) if (x.uid.equals(uid) && x.type.equals(type)) n++;
		return n;
	}

	static Record byId(String uid, int id) {
		for (Record x : records) if (x.id == id && x.uid.equals(uid)) return x;
		return null;
	}

	static Record paid(BackendServer.Request r, String type) {
		for (Record x : records)
			if (x.no.equals(r.param("cs_no")) && x.uid.equals(r.param("u_id")) && x.type.equals(type)) return x;
		return null;
	}

	static String answer(Record rec) {
		if (rec == null) return BackendServer.code(1);
		if (rec.type.equals("twoyear")) return twoYear(rec);
		if (rec.type.equals("oneluck")) return oneLuck(rec);
		if (rec.type.equals("mrecent")) return marriage(rec);
		return basic(rec);
	}

	static int thisYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	static String bz(Record rec) {
		return (rec.name.isEmpty() ? "" : rec.name + "，") + "阳历" + rec.year + "年" + rec.month + "月" + rec.day + "日" + rec.hour + "时" + rec.minute + "分生，" + (rec.sex == 1 ? "男" : "女");
	}

	static int luckStart(Record rec) {
		int start = rec.year + 8;
		while (start + 10 <= thisYear()) start += 10;
		return start;
	}

	/** 流年 fields ly1_* / ly2_* of one year. */
	static void year(Map<String, Object> m, Record rec, int year, String prefix) {
		String of = year + "年(" + rec.hour + "时生)";
		m.put(prefix + "_xj", 0);
		m.put(prefix + "_summary", of + "运势平稳");
		m.put(prefix + "_xi", of + "利于学习和积累");
		m.put(prefix + "_xiong", of + "注意口舌是非");
		m.put(prefix + "_health", of + "注意休息");
		m.put(prefix + "_liuqin", of + "家人和睦");
		m.put(prefix + "_marriage", of + "感情平稳");
		m.put(prefix + "_action", of + "人事少变动");
	}

	static Map<String, Object> liuYear(Record rec, int year, int count) {
		Map<String, Object> m = map("liuyear_name_info", "农历" + year + "年", "liuyear_count", count, "liuyear_switch", rec.month);
		year(m, rec, year, "ly1");
		year(m, rec, year, "ly2");
		return m;
	}

	static String basic(Record rec) {
		Map<String, Object> m = map("r_code", 0, "bz_info", bz(rec),
				"whole_character", rec.name + "生于" + rec.hour + "时，性格稳重", "whole_liuqin", "与父母缘分较深",
				"whole_health", "注意脾胃", "whole_marrage", (rec.sex == 1 ? "妻" : "夫") + "星有力", "yin_health", "", "cai_health", "",
				"cs_luck_startyear", luckStart(rec), "cs_luck_name", luckStart(rec) + "年大运");
		m.putAll(liuYear(rec, thisYear() - 1, 1));
		return BackendServer.toJson(m);
	}

	static String twoYear(Record rec) {
		return BackendServer.json("r_code", 0, "bz_info", bz(rec), "first_ly", liuYear(rec, thisYear(), 2), "second_ly", liuYear(rec, thisYear() + 1, 1));
	}

	static String oneLuck(Record rec) {
		int start = luckStart(rec);
		String of = start + "年-" + (start + 10) + "年";
		return BackendServer.json("r_code", 0, "bz_info", bz(rec), "luck_name", of, "summary", of + "整体运势平稳", "xi", of + "利于进修",
				"xiong", of + "注意合作纠纷", "liuqin", of + "家庭和睦", "health", of + "注意休息", "marriage", of + "感情稳定", "action", of + "宜守不宜攻");
	}

	static String marriage(Record rec) {
		int y = thisYear();
		Map<String, Object> m = map("r_code", 0, "bz_info", bz(rec), "liu_year", y, "current_m", 0, "marriage_most", (y + 1) + "年");
		for (int i = 1; i <= 5; i++) {
			m.put("ly_name" + i, "农历" + (y + i - 1) + "年");
			m.put("ly_marriage" + i, i == 2 ? (y + 1) + "年感情运旺" : "");
		}
		return BackendServer.toJson(m);
	}
}
