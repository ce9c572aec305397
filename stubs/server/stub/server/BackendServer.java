/*
 * Stands in for the app's own backend server (the host ApiClient names), which cannot be had:
 * a plain HTTP server on 127.0.0.1 keeping its state in memory. Each part registers its endpoints
 * in its own *Endpoints class; answers are JSON with r_code (0 = success), lists in r_page.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

	public interface Endpoint {
		String answer(Request r) throws Exception;
	}

	/** One request: merged query and form-body parameters, raw body, the cookie session. */
	public static class Request {
		public final String path;
		public final byte[] body;
		public final Map<String, String> params = new LinkedHashMap<>();
		String session;
		boolean newSession;
		byte[] bytes;
		String bytesType;

		Request(HttpExchange ex, byte[] body) {
			this.path = ex.getRequestURI().getPath();
			this.body = body;
			parse(ex.getRequestURI().getRawQuery(), params);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (body.length > 0 && (type == null || !type.startsWith("multipart")))
				parse(new String(body, StandardCharsets.UTF_8), params);
			String cookie = ex.getRequestHeaders().getFirst("cookie");
			if (cookie != null)
				for (String c : cookie.split(";")) {
					c = c.trim();
					if (c.startsWith("JSESSIONID=")) session = c.substring(11);
				}
		}

		public String param(String name) {
			return params.get(name);
		}

		public int intParam(String name, int def) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (Exception e) {
				return def;
			}
		}

		/** The cookie session of this request; a new one (sent back in Set-Cookie) if it has none. */
		public String session() {
			if (session == null) {
				session = Long.toHexString(Double.doubleToLongBits(Math.random()));
				newSession = true;
			}
			return session;
		}

		/** Answers with bytes (an image, a file) instead of the returned text. */
		public void answerBytes(byte[] data, String contentType) {
			bytes = data;
			bytesType = contentType;
		}
	}

	/** An account. */
	public static class User {
		public String id;          // the account phone
		public String password;
		public long dcL;           // d_code
		public int dcS;            // p_num
		public String pnumber = "";
		public String name = "";
		public String city = "";
		public int sex = 1;        // 1 男, 0 女
		public int age = 30;
		public String commMobile = "";
		public int keyCount;
		public int jf;
		public int state;
		public long regTime = System.currentTimeMillis();
		public long lyEndTime;     // ms; 0 never a member, <0 permanent
		public long bzEndTime;
	}

	private static BackendServer instance;

	public final int port;
	public final String base;
	private final HttpServer http;
	private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

	/** Users by id (phone). */
	public final Map<String, User> users = new ConcurrentHashMap<>();
	/** Captcha codes by cookie session; the last one issued. */
	public final Map<String, String> captchas = new ConcurrentHashMap<>();
	public volatile String captcha;
	/** SMS codes by mobile; the last one issued. */
	public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	public volatile String sms;
	/** Captcha codes of the account-deletion screen, by u_id. */
	public final Map<String, String> zxCaptchas = new ConcurrentHashMap<>();
	/** Feedback texts sent, as "u_id: text". */
	public final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
	/** Every request path served, in order. */
	public final List<String> served = Collections.synchronizedList(new ArrayList<>());
	/** What follows the session id in Set-Cookie. */
	public volatile String cookieAttributes = "; Path=/";
	private int nextNumber = 10000;

	private BackendServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		}));
		http.createContext("/", this::serve);
		port = http.getAddress().getPort();
		base = "http://127.0.0.1:" + port;
		http.start();
	}

	public static synchronized BackendServer start() {
		if (instance == null) {
			try {
				instance = new BackendServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			AccountEndpoints.register(instance);
			HubEndpoints.register(instance);
			ArticEndpoints.register(instance);
			CesuanEndpoints.register(instance);
			MemberEndpoints.register(instance);
			CollectionEndpoints.register(instance);
			PracticeEndpoints.register(instance);
		}
		System.setProperty("mds.api.base", instance.base);
		return instance;
	}

	public void handle(String path, Endpoint e) {
		endpoints.put(path, e);
	}

	private void serve(HttpExchange ex) {
		try {
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0) buf.write(b, 0, n);
			Request r = new Request(ex, buf.toByteArray());
			served.add(r.path);
			Endpoint e = endpoints.get(r.path);
			byte[] out;
			String type = "application/json; charset=utf-8";
			int status = 200;
			if (e == null) {
				status = 404;
				out = "{}".getBytes(StandardCharsets.UTF_8);
			} else {
				String text;
				synchronized (this) {
					text = e.answer(r);
				}
				if (r.bytes != null) {
					out = r.bytes;
					type = r.bytesType;
				} else {
					out = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
				}
			}
			if (r.newSession) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.session + cookieAttributes);
			ex.getResponseHeaders().add("Content-Type", type);
			ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	// ---------- helpers for endpoints ----------

	/** A new account with the given phone and password, or null if the phone is taken. */
	public synchronized User addUser(String phone, String password) {
		if (users.containsKey(phone)) return null;
		User u = new User();
		u.id = phone;
		u.password = password;
		newCredentials(u);
		u.pnumber = "" + (nextNumber++);
		users.put(phone, u);
		return u;
	}

	/** The user the request's u_id, u_dc_l and u_dc_s name, or null if they do not match. */
	public User auth(Request r) {
		User u = r.param("u_id") == null ? null : users.get(r.param("u_id"));
		if (u == null) return null;
		if (!String.valueOf(u.dcL).equals(r.param("u_dc_l")) || !String.valueOf(u.dcS).equals(r.param("u_dc_s")))
			return null;
		return u;
	}

	/** The user whose u_id, ss and scode (MD5 hex of u_id + ss + d_code + p_num) match, or null. */
	public User signed(Request r) {
		User u = r.param("u_id") == null ? null : users.get(r.param("u_id"));
		if (u == null || r.param("ss") == null) return null;
		try {
			byte[] d = java.security.MessageDigest.getInstance("MD5")
					.digest((u.id + r.param("ss") + u.dcL + u.dcS).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) sb.append(String.format("%02x", b & 0xff));
			return sb.toString().equals(r.param("scode")) ? u : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** New d_code and p_num: earlier credentials stop working. */
	public void newCredentials(User u) {
		u.dcL = System.nanoTime() & 0xffffffffffL;
		u.dcS = 1000 + (int) (Math.random() * 9000);
	}

	/** A new random code of the given number of digits. */
	public static String digits(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) sb.append((int) (Math.random() * 10));
		return sb.toString();
	}

	/** JSON object from key, value pairs: {@code json("r_code", 0, "name", "x")}. */
	public static String json(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return toJson(m);
	}

	public static String code(int rCode) {
		return json("r_code", rCode);
	}

	/** Success answer holding one page of items (p_size, p_no from 0 as the app counts) in r_page, with r_count the total. */
	public static String page(Request r, List<?> items) {
		int size = r.intParam("p_size", 10);
		int no = Math.max(0, r.intParam("p_no", 0));
		int from = Math.min(items.size(), no * size);
		int to = Math.min(items.size(), from + size);
		return json("r_code", 0, "r_count", items.size(), "r_page", new ArrayList<Object>(items.subList(from, to)));
	}

	/** Writes a String, Number, Boolean, Map, List (or array of them), or null as JSON. */
	public static String toJson(Object o) {
		StringBuilder sb = new StringBuilder();
		write(sb, o);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object o) {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else if (o instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				if (!first) sb.append(',');
				first = false;
				write(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (o instanceof Iterable || o instanceof Object[]) {
			Iterable<?> it = o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (Iterable<?>) o;
			sb.append('[');
			boolean first = true;
			for (Object x : it) {
				if (!first) sb.append(',');
				first = false;
				write(sb, x);
			}
			sb.append(']');
		} else {
			String s = o.toString();
			sb.append('"');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '"' || c == '\\') sb.append('\\').append(c);
				else if (c == '\n') sb.append("\\n");
				else if (c == '\r') sb.append("\\r");
				else if (c == '\t') sb.append("\\t");
				else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
				else sb.append(c);
			}
			sb.append('"');
		}
	}

	/** Splits a=b&c=d and decodes each side as a form does: %XX sequences and '+' for a space. */
	static void parse(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
		}
	}

	static String decode(String s) {
		if (s.indexOf('%') < 0 && s.indexOf('+') < 0) return s;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < b.length; i++) {
			if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
				out.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
				i += 2;
			} else if (b[i] == '+') {
				out.write(' ');
			} else {
				out.write(b[i]);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
