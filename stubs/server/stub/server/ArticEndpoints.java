/*
 * Stands in for the backend's article endpoints (/bzpp/user/ly/*Artic*): write, list, read, edit and
 * delete articles, like them, comment on them; also /bzpp/user/UpdateArticPl (edit or delete a comment)
 * and /bzpp/user/QueryWrite (the write ban, u_state 2).
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticEndpoints {

	/** Handles UpdateArticPl for practice comments (p_ptype other than artic), set by the practice part. */
	public static BackendServer.Endpoint practiceUpdate;

	public static class Comment {
		public int id;
		public String uid, content;
		public long time;
	}

	public static class Artic {
		public int id, type;
		public String uid, title, content, lyStr, lyParam;
		public long time, utime;
		public final Map<String, Long> zans = new LinkedHashMap<>();
		public final List<Comment> comments = new ArrayList<>();
	}

	/** Articles, newest last. */
	public static final List<Artic> artics = new ArrayList<>();
	static int nextId = 1;

	static void register(BackendServer s) {
		s.handle("/bzpp/user/ly/SubmitArticLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = new Artic();
			a.id = nextId++;
			a.uid = u.id;
			a.type = r.intParam("a_type", 0);
			a.title = str(r, "title");
			a.content = str(r, "content");
			a.lyStr = str(r, "ly_str");
			a.lyParam = str(r, "ly_param");
			a.time = a.utime = System.currentTimeMillis();
			artics.add(a);
			return BackendServer.json("r_code", 0, "a_id", a.id);
		});
		s.handle("/bzpp/user/ly/QueryAArticLy", r -> BackendServer.page(r, items(s, null, null)));
		s.handle("/bzpp/user/ly/QuerySelfArticLy", r -> BackendServer.page(r, items(s, str(r, "u_id"), null)));
		s.handle("/bzpp/user/ly/QueryArticByPlLy", r -> BackendServer.page(r, items(s, null, str(r, "u_id"))));
		s.handle("/bzpp/user/ly/QuerySingleArticLy", r -> {
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			return BackendServer.json("r_code", 0, "a_id", a.id, "a_title", a.title, "a_content", a.content,
					"ly_str", a.lyStr, "ly_param", a.lyParam, "a_type", a.type, "a_time", a.time, "a_utime", a.utime);
		});
		s.handle("/bzpp/user/ly/UpdateArticLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = find(r);
			if (a == null || !a.uid.equals(u.id)) return BackendServer.code(3);
			a.type = r.intParam("a_type", a.type);
			a.title = str(r, "title");
			a.content = str(r, "content");
			a.utime = System.currentTimeMillis();
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/ly/DeleteArticLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = find(r);
			if (a == null || !a.uid.equals(u.id)) return BackendServer.code(3);
			artics.remove(a);
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/ly/ArticZanLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			if (a.zans.containsKey(u.id)) return BackendServer.code(12);
			a.zans.put(u.id, System.currentTimeMillis());
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/ly/QueryArticZanLy", r -> {
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			List<Object> list = new ArrayList<>();
			for (Map.Entry<String, Long> z : a.zans.entrySet()) {
				Map<String, Object> m = user(s, z.getKey());
				m.put("z_time", z.getValue());
				list.add(0, m);
			}
			return BackendServer.page(r, list);
		});
		s.handle("/bzpp/user/ly/ArticPlLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			Comment c = new Comment();
			c.id = nextId++;
			c.uid = u.id;
			c.content = str(r, "pl_content");
			c.time = System.currentTimeMillis();
			a.comments.add(c);
			return BackendServer.json("r_code", 0, "pl_id", c.id);
		});
		s.handle("/bzpp/user/ly/QueryArticPlLy", r -> {
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			List<Object> list = new ArrayList<>();
			for (Comment c : a.comments) {
				Map<String, Object> m = user(s, c.uid);
				m.put("pl_id", c.id);
				m.put("pl_content", c.content);
				m.put("pl_time", c.time);
				list.add(0, m);
			}
			return BackendServer.page(r, list);
		});
		s.handle("/bzpp/user/UpdateArticPl", r -> {
			if (!"artic".equals(r.param("p_ptype")))
				return practiceUpdate == null ? BackendServer.code(3) : practiceUpdate.answer(r);
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Artic a = find(r);
			if (a == null) return BackendServer.code(3);
			for (Comment c : a.comments) {
				if (c.id != r.intParam("p_id", -1) || !c.uid.equals(u.id)) continue;
				if ("del".equals(r.param("o_otype"))) a.comments.remove(c);
				else c.content = str(r, "pl_content");
				return BackendServer.code(0);
			}
			return BackendServer.code(3);
		});
		s.handle("/bzpp/user/QueryWrite", r -> {
			BackendServer.User u = s.users.get(str(r, "u_id"));
			return u == null ? BackendServer.code(3) : BackendServer.json("r_code", 0, "u_state", u.state);
		});
	}

	static String str(BackendServer.Request r, String name) {
		String v = r.param(name);
		return v == null ? "" : v;
	}

	static Artic find(BackendServer.Request r) {
		int id = r.intParam("a_id", -1);
		for (Artic a : artics)
			if (a.id == id) return a;
		return null;
	}

	/** u_id, u_name, u_pnumber, u_level (1 for a member) of a user. */
	static Map<String, Object> user(BackendServer s, String uid) {
		BackendServer.User u = s.users.get(uid);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("u_id", uid);
		m.put("u_name", u == null ? "" : u.name);
		m.put("u_pnumber", u == null ? "" : u.pnumber);
		long end = u == null ? 0 : u.lyEndTime;
		m.put("u_level", end < 0 || end > System.currentTimeMillis() ? 1 : 0);
		return m;
	}

	/** List items, newest first: all articles, or those of one author, or those one user commented on. */
	static List<Object> items(BackendServer s, String author, String commenter) {
		List<Object> list = new ArrayList<>();
		for (Artic a : artics) {
			if (author != null && !a.uid.equals(author)) continue;
			if (commenter != null && a.comments.stream().noneMatch(c -> c.uid.equals(commenter))) continue;
			Map<String, Object> m = user(s, a.uid);
			m.put("a_id", a.id);
			m.put("a_title", a.title);
			m.put("a_time", a.time);
			m.put("a_utime", a.utime);
			m.put("a_zan", a.zans.size());
			m.put("a_pl", a.comments.size());
			m.put("ly_str", a.lyStr);
			list.add(0, m);
		}
		return list;
	}
}
