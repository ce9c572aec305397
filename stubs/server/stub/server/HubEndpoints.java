/*
 * Stands in for the backend's version query and update package (query_version*.php, query_version_bz, the apk),
 * the system notices and FAQ (/bzpp/user/QuerySysNote, QuerySingleSysNote, QuerySysFaq, QuerySingleSysFaq)
 * and the study texts (/xl/QueryXlList, /xl/QuerySubList).
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HubEndpoints {

	/** The version the server offers; tests set it above or equal to the app's versionCode (1). */
	public static volatile int versionCode = 1;
	public static volatile String versionName = "1.0";
	/** The update package served at APK_PATH. */
	public static volatile byte[] apk = "PK-stand-in-apk".getBytes(StandardCharsets.UTF_8);
	static final String APK_PATH = "/mds_liuyao_paipan/apk/mds_liuyao_paipan.apk";

	static final List<Map<String, Object>> NOTES = new ArrayList<>();
	static final List<Map<String, Object>> FAQS = new ArrayList<>();
	static final List<Map<String, Object>> DOCS = new ArrayList<>();
	static final List<List<Map<String, Object>>> DOC_PARTS = new ArrayList<>();

	static {
		NOTES.add(item("n_id", 1, "n_title", "服务器维护通知", "n_content", "本周日凌晨服务器维护两小时，期间网络功能暂停使用。"));
		NOTES.add(item("n_id", 2, "n_title", "新版本发布", "n_content", "新版本增加了案例网络备份与六爻练习。"));
		FAQS.add(item("f_id", 1, "f_title", "如何保存案例？", "f_content", "排盘后点击保存，案例存入本地收藏。"));
		FAQS.add(item("f_id", 2, "f_title", "换手机后如何找回案例？", "f_content", "在收藏的网络备份中先上传，换机后再下载。"));
		DOCS.add(item("xl_title_p", 0, "xl_title", "六爻入门"));
		DOCS.add(item("xl_title_p", 1, "xl_title", "六亲与用神"));
		DOC_PARTS.add(List.of(item("xl_s_title", "起卦", "xl_s_content", "三枚铜钱摇六次，自下而上记录六爻。"),
				item("xl_s_title", "装卦", "xl_s_content", "按八宫纳甲装配地支、六亲、世应。")));
		DOC_PARTS.add(List.of(item("xl_s_title", "六亲", "xl_s_content", "父母、兄弟、子孙、妻财、官鬼。")));
	}

	static Map<String, Object> item(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static void register(BackendServer s) {
		BackendServer.Endpoint version = r -> BackendServer.json("version_code", versionCode, "version_name",
				versionName, "version_url", s.base + APK_PATH, "version_features", "修正若干问题");
		s.handle("/mds_liuyao_paipan/api/query_version.php", version);
		s.handle("/mds_liuyao_paipan/api/query_version_query.php", version);
		s.handle("/bzpp/user/query_version_bz", version);
		s.handle(APK_PATH, r -> {
			r.answerBytes(apk, "application/vnd.android.package-archive");
			return null;
		});
		s.handle("/bzpp/user/QuerySysNote", r -> BackendServer.page(r, titles(NOTES, "n_id", "n_title")));
		s.handle("/bzpp/user/QuerySysFaq", r -> BackendServer.page(r, titles(FAQS, "f_id", "f_title")));
		s.handle("/bzpp/user/QuerySingleSysNote", r -> single(NOTES, "n_id", r.intParam("n_id", 0)));
		s.handle("/bzpp/user/QuerySingleSysFaq", r -> single(FAQS, "f_id", r.intParam("f_id", 0)));
		s.handle("/xl/QueryXlList", r -> BackendServer.page(r, DOCS));
		s.handle("/xl/QuerySubList", r -> {
			int p = r.intParam("xl_title_p", -1);
			if (p < 0 || p >= DOC_PARTS.size()) return BackendServer.code(1);
			return BackendServer.json("r_code", 0, "r_page", DOC_PARTS.get(p));
		});
	}

	/** The list rows: id and title only. */
	static List<Map<String, Object>> titles(List<Map<String, Object>> all, String id, String title) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> m : all) rows.add(item(id, m.get(id), title, m.get(title)));
		return rows;
	}

	static String single(List<Map<String, Object>> all, String id, int wanted) {
		for (Map<String, Object> m : all) {
			if (m.get(id).equals(wanted)) {
				Map<String, Object> answer = item("r_code", 0);
				answer.putAll(m);
				return BackendServer.toJson(answer);
			}
		}
		return BackendServer.code(1);
	}
}
