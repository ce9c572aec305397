/*
 * Stands in for the backend's practice endpoints (/bzpp/user/ly/*Practice*): publish, list, read, answer,
 * statistics, refusal note and delete practices; /bzpp/user/PracticePl and QueryPracticePl (comments) and the
 * practice side of /bzpp/user/UpdateArticPl. A practice ends (p_flag 2) after its p_e_time; refused ones have
 * p_flag 3 (set by tests through {@link Practice#refused}).
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PracticeEndpoints {

	public static class Practice {
		public int id;
		public String uid, title, lyStr, lyParam, content, note = "";
		public long time, endTime;
		public boolean refused;
		/** Answers by user: the five answers (0 = none). */
		public final Map<String, int[]> answers = new LinkedHashMap<>();
		public final List<ArticEndpoints.Comment> comments = new ArrayList<>();

		public int flag() {
			return refused ? 3 : System.currentTimeMillis() > endTime ? 2 : 1;
		}
	}

	/** Practices, newest last. */
	public static final List<Practice> practices = new ArrayList<>();
	static int nextId = 1;

	static void register(BackendServer s) {
		s.handle("/bzpp/user/ly/SubmitPracticeLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Practice p = new Practice();
			p.id = nextId++;
			p.uid = u.id;
			p.title = str(r, "p_title");
			p.lyStr = str(r, "ly_str");
			p.lyParam = str(r, "p_ly_param");
			p.content = str(r, "p_content");
			p.endTime = Long.parseLong(r.param("p_e_time"));
			p.time = System.currentTimeMillis();
			practices.add(p);
			return BackendServer.json("r_code", 0, "p_id", p.id);
		});
		s.handle("/bzpp/user/ly/QueryAPracticeLy", r -> BackendServer.page(r, items(null, null)));
		s.handle("/bzpp/user/ly/QueryPracticeCtHistoryLy", r -> {
			BackendServer.User u = s.auth(r);
			return u == null ? BackendServer.code(2) : BackendServer.page(r, items(u.id, null));
		});
		s.handle("/bzpp/user/ly/QueryPracticeHistoryLy", r -> {
			BackendServer.User u = s.auth(r);
			return u == null ? BackendServer.code(2) : BackendServer.page(r, items(null, u.id));
		});
		s.handle("/bzpp/user/ly/QuerySinglePracticeLy", r -> {
			Practice p = find(r, "p_id");
			if (p == null) return BackendServer.code(3);
			int[] a = p.answers.get(str(r, "u_id"));
			String answers = a == null ? "" : a[0] + "#" + a[1] + "#" + a[2] + "#" + a[3] + "#" + a[4];
			return BackendServer.json("r_code", 0, "p_id", p.id, "u_id", p.uid, "p_title", p.title, "ly_str", p.lyStr,
					"p_ly_param", p.lyParam, "p_content", p.content, "p_answer", answers, "p_e_time", p.endTime,
					"p_flag", p.flag(), "pl_count", p.comments.size());
		});
		BackendServer.Endpoint answer = r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Practice p = find(r, "p_id");
			if (p == null) return BackendServer.code(3);
			if (p.flag() != 1) return BackendServer.code(9);
			int[] a = new int[5];
			for (int i = 0; i < 5; i++) a[i] = Math.max(0, r.intParam("a" + (i + 1), 0));
			p.answers.put(u.id, a);
			return BackendServer.code(0);
		};
		s.handle("/bzpp/user/ly/SubmitPracticeAnswerLy", answer);
		s.handle("/bzpp/user/ly/UpdatePracticeAnswerLy", answer);
		s.handle("/bzpp/user/ly/StaticSinglePracticeLy", r -> {
			Practice p = find(r, "p_id");
			if (p == null) return BackendServer.code(3);
			int[] shared = new int[6], correct = new int[5];
			for (int[] a : p.answers.values()) {
				int n = 0;
				for (int i = 0; i < 5; i++) {
					int right = r.intParam("r" + (i + 1), 0);
					if (right > 0 && a[i] == right) {
						n++;
						correct[i]++;
					}
				}
				shared[n]++;
			}
			return BackendServer.json("r_code", 0, "t_answers", p.answers.size(), "s0", shared[0], "s1", shared[1],
					"s2", shared[2], "s3", shared[3], "s4", shared[4], "s5", shared[5], "c1", correct[0], "c2", correct[1],
					"c3", correct[2], "c4", correct[3], "c5", correct[4]);
		});
		s.handle("/bzpp/user/ly/DeleteSinglePracticeLy", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Practice p = find(r, "p_id");
			if (p == null || !p.uid.equals(u.id)) return BackendServer.code(3);
			practices.remove(p);
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/ly/QueryRefuseNoteLy", r -> {
			Practice p = find(r, "p_id");
			return p == null ? BackendServer.code(3) : BackendServer.json("r_code", 0, "p_note", p.note);
		});
		s.handle("/bzpp/user/PracticePl", r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Practice p = find(r, "p_id");
			if (p == null) return BackendServer.code(3);
			ArticEndpoints.Comment c = new ArticEndpoints.Comment();
			c.id = ArticEndpoints.nextId++;
			c.uid = u.id;
			c.content = str(r, "pl_content");
			c.time = System.currentTimeMillis();
			p.comments.add(c);
			return BackendServer.json("r_code", 0, "pl_id", c.id);
		});
		s.handle("/bzpp/user/QueryPracticePl", r -> {
			Practice p = find(r, "p_id");
			if (p == null) return BackendServer.code(3);
			List<Object> list = new ArrayList<>();
			for (ArticEndpoints.Comment c : p.comments) {
				Map<String, Object> m = ArticEndpoints.user(s, c.uid);
				m.put("pl_id", c.id);
				m.put("pl_content", c.content);
				m.put("pl_time", c.time);
				list.add(0, m);
			}
			return BackendServer.page(r, list);
		});
		ArticEndpoints.practiceUpdate = r -> {
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(2);
			Practice p = find(r, "a_id");
			if (p == null) return BackendServer.code(3);
			for (ArticEndpoints.Comment c : p.comments) {
				if (c.id != r.intParam("p_id", -1) || !c.uid.equals(u.id)) continue;
				if ("del".equals(r.param("o_otype"))) p.comments.remove(c);
				else c.content = str(r, "pl_content");
				return BackendServer.code(0);
			}
			return BackendServer.code(3);
		};
	}

	static String str(BackendServer.Request r, String name) {
		String v = r.param(name);
		return v == null ? "" : v;
	}

	static Practice find(BackendServer.Request r, String key) {
		int id = r.intParam(key, -1);
		for (Practice p : practices)
			if (p.id == id) return p;
		return null;
	}

	/** List items, newest first: all practices, or those of one author, or those one user answered. */
	static List<Object> items(String author, String answerer) {
		List<Object> list = new ArrayList<>();
		for (Practice p : practices) {
			if (author != null && !p.uid.equals(author)) continue;
			if (answerer != null && !p.answers.containsKey(answerer)) continue;
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("p_id", p.id);
			m.put("u_id", p.uid);
			m.put("p_title", p.title);
			m.put("ly_str", p.lyStr);
			m.put("p_i_time", p.time);
			m.put("p_e_time", p.endTime);
			m.put("p_flag", p.flag());
			m.put("pl_count", p.comments.size());
			list.add(0, m);
		}
		return list;
	}
}
