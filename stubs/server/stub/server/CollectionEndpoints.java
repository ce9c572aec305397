/*
 * Stands in for the app server's network collection (/mdss/collection/*), the case-database backup
 * (/collection/*) and the case transfer (/bzpp/user/UpCollection, /collection_db/sq_<id>, /bzpp/user/DeleteDbFile).
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CollectionEndpoints {

	/** Network cases by user id: rows of c_id, c_name, c_content, c_time. */
	public static final Map<String, List<Map<String, Object>>> cases = new ConcurrentHashMap<>();
	/** Backed-up case databases by user id: the file name and its bytes. */
	public static final Map<String, Object[]> backups = new ConcurrentHashMap<>();
	/** Transferred-out case databases by user id. */
	public static final Map<String, byte[]> transfers = new ConcurrentHashMap<>();
	private static long nextId = 1;

	static void register(BackendServer s) {
		s.handle("/mdss/collection/SubmitCollection", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("c_id", nextId++);
			row.put("c_name", r.param("c_name"));
			row.put("c_content", r.param("c_content"));
			row.put("c_time", System.currentTimeMillis());
			cases.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, row);
			return BackendServer.code(0);
		});
		s.handle("/mdss/collection/UpdateCollection", r -> {
			Map<String, Object> row = find(s, r);
			if (row == null) return BackendServer.code(1);
			row.put("c_name", r.param("c_name"));
			row.put("c_content", r.param("c_content"));
			return BackendServer.code(0);
		});
		s.handle("/mdss/collection/DeleteCollection", r -> {
			Map<String, Object> row = find(s, r);
			if (row == null) return BackendServer.code(1);
			cases.get(r.param("u_id")).remove(row);
			return BackendServer.code(0);
		});
		s.handle("/mdss/collection/QueryACollection", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			long from = r.param("s_time") == null ? 0 : Long.parseLong(r.param("s_time"));
			long to = r.param("e_time") == null ? Long.MAX_VALUE : Long.parseLong(r.param("e_time"));
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> row : cases.getOrDefault(u.id, new ArrayList<>())) {
				long t = (Long) row.get("c_time");
				if (t >= from && t < to) rows.add(row);
			}
			return BackendServer.page(r, rows);
		});

		s.handle("/collection/UploadFileSingle", r -> {
			BackendServer.User u = s.signed(r);
			if (u == null) return BackendServer.code(2);
			backups.put(u.id, new Object[]{r.param("cn"), r.body});
			return BackendServer.code(0);
		});
		s.handle("/collection/QueryFileList", r -> {
			Object[] b = backups.get(String.valueOf(r.param("u_id")));
			return BackendServer.json("r_code", 0, "cname", b == null ? "" : b[0]);
		});
		s.handle("/collection/DownloadFile", r -> {
			BackendServer.User u = s.signed(r);
			Object[] b = u == null ? null : backups.get(u.id);
			if (b == null || !b[0].equals(r.param("cn"))) return BackendServer.code(2);
			r.answerBytes((byte[]) b[1], "application/octet-stream");
			return null;
		});

		s.handle("/bzpp/user/UpCollection", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			transfers.put(u.id, r.body);
			s.handle("/collection_db/sq_" + u.id, d -> {
				byte[] data = transfers.get(u.id);
				if (data == null) return BackendServer.code(1);
				d.answerBytes(data, "application/octet-stream");
				return null;
			});
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/DeleteDbFile", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			transfers.remove(u.id);
			return BackendServer.code(0);
		});
	}

	/** The request user's network case named by c_id, or null. */
	static Map<String, Object> find(BackendServer s, BackendServer.Request r) {
		BackendServer.User u = s.auth(r);
		if (u == null) return null;
		for (Map<String, Object> row : cases.getOrDefault(u.id, new ArrayList<>()))
			if (String.valueOf(row.get("c_id")).equals(r.param("c_id"))) return row;
		return null;
	}
}
