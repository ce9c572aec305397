/*
 * Stands in for the backend's account endpoints (/bzpp/user/...): captcha image, SMS code, register,
 * sign-in, password reset and change, profile, feedback, account deletion.
 */
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class AccountEndpoints {

	private static final String[] FONT = { // 3x5 digits, rows top to bottom
			"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
			"111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111" };

	static void register(BackendServer s) {
		s.handle("/bzpp/user/ValidateCodeImg", r -> {
			String code = BackendServer.digits(4);
			s.captchas.put(r.session(), code);
			s.captcha = code;
			r.answerBytes(png(code), "image/png");
			return null;
		});
		// captcha check, then an SMS code to the mobile; ru 0 register, 1 reset by account phone, 2 by communication mobile
		s.handle("/bzpp/user/ly/ValidateCodeDoLy", r -> {
			String expected = s.captchas.remove(r.session());
			if (expected == null || !expected.equalsIgnoreCase(str(r, "v_code"))) return BackendServer.code(4);
			String mobile = str(r, "mobile"), ru = str(r, "ru");
			if (ru.equals("0") && s.users.containsKey(mobile)) return BackendServer.code(6);
			if (!ru.equals("0") && byMobile(s, mobile, ru) == null) return BackendServer.code(3);
			sendSms(s, mobile);
			return BackendServer.code(0);
		});
		// SMS code check; ut 1 registers the account, ut 0 resets its password; the code becomes the password
		s.handle("/bzpp/user/ValidateMbb", r -> {
			String mobile = str(r, "mobile"), code = str(r, "v_code");
			if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) return BackendServer.code(5);
			BackendServer.User u;
			if (str(r, "ut").equals("1")) {
				u = s.addUser(mobile, code);
				if (u == null) return BackendServer.code(6);
			} else {
				u = byMobile(s, mobile, str(r, "ru"));
				if (u == null) return BackendServer.code(3);
				u.password = code;
				s.newCredentials(u);
			}
			s.smsCodes.remove(mobile);
			return BackendServer.json("r_code", 0, "d_code", u.dcL, "p_num", u.dcS);
		});
		s.handle("/bzpp/user/UserLogin", r -> {
			BackendServer.User u = s.users.get(str(r, "u_id"));
			if (u == null) return BackendServer.code(3);
			if (!u.password.equals(str(r, "u_pwd"))) return BackendServer.code(7);
			return BackendServer.json("r_code", 0, "d_code", u.dcL, "p_num", u.dcS);
		});
		s.handle("/bzpp/user/UpdatePwd", r -> {
			BackendServer.User u = s.users.get(str(r, "u_id"));
			if (u == null) return BackendServer.code(3);
			if (!u.password.equals(str(r, "u_pwd"))) return BackendServer.code(7);
			u.password = str(r, "u_pwd_new");
			return BackendServer.code(0);
		});
		s.handle("/bzpp/user/QueryUserSelf", r -> {
			BackendServer.User u = s.users.get(str(r, "u_id"));
			if (u == null) return BackendServer.code(3);
			return BackendServer.json("r_code", 0, "u_pnumber", u.pnumber, "u_name", nil(u.name), "u_sex", u.sex,
					"u_age", u.age, "u_city", nil(u.city), "u_key_count", u.keyCount, "u_jf", u.jf, "u_state", u.state,
					"u_reg_time", u.regTime, "comm_mobile", u.commMobile, "ly_m_endtime", u.lyEndTime,
					"bz_m_endtime", u.bzEndTime, "c_time", System.currentTimeMillis());
		});
		s.handle("/bzpp/user/AlertUserName", r -> alter(s, r, u -> u.name = str(r, "u_name_new")));
		s.handle("/bzpp/user/AlertUserCity", r -> alter(s, r, u -> u.city = str(r, "u_city_new")));
		s.handle("/bzpp/user/AlertUserSex", r -> alter(s, r, u -> u.sex = r.intParam("u_sex_new", u.sex)));
		s.handle("/bzpp/user/AlertUserAge", r -> alter(s, r, u -> u.age = r.intParam("u_age_new", u.age)));
		s.handle("/bzpp/user/AlertCommMobile", r -> alter(s, r, u -> u.commMobile = str(r, "comm_mobile_new")));
		s.handle("/bzpp/user/SubmitFk", r -> alter(s, r, u -> s.feedback.add(u.id + ": " + str(r, "fk_content"))));
		// account deletion: step imgvc gives the captcha (tied to u_id), sms checks it and sends an SMS code, zx deletes
		s.handle("/bzpp/user/UserZhuuXiiao", r -> {
			String step = str(r, "step");
			if (step.equals("imgvc")) {
				String code = BackendServer.digits(4);
				s.zxCaptchas.put(str(r, "u_id"), code);
				s.captcha = code;
				r.answerBytes(png(code), "image/png");
				return null;
			}
			BackendServer.User u = s.auth(r);
			if (u == null) return BackendServer.code(s.users.containsKey(str(r, "u_id")) ? 2 : 3);
			if (step.equals("sms")) {
				String expected = s.zxCaptchas.remove(u.id);
				if (expected == null || !expected.equalsIgnoreCase(str(r, "vc"))) return BackendServer.code(4);
				sendSms(s, u.id);
				return BackendServer.code(0);
			}
			if (step.equals("zx")) {
				if (!str(r, "vc").equals(s.smsCodes.get(u.id))) return BackendServer.code(5);
				s.smsCodes.remove(u.id);
				s.users.remove(u.id);
				return BackendServer.code(0);
			}
			return BackendServer.code(1);
		});
	}

	interface Change {
		void apply(BackendServer.User u);
	}

	/** Changes the signed-in user: 3 no such user, 2 credentials not accepted. */
	static String alter(BackendServer s, BackendServer.Request r, Change change) {
		if (!s.users.containsKey(str(r, "u_id"))) return BackendServer.code(3);
		BackendServer.User u = s.auth(r);
		if (u == null) return BackendServer.code(2);
		change.apply(u);
		return BackendServer.code(0);
	}

	static BackendServer.User byMobile(BackendServer s, String mobile, String ru) {
		if (!ru.equals("2")) return s.users.get(mobile);
		for (BackendServer.User u : s.users.values())
			if (mobile.equals(u.commMobile)) return u;
		return null;
	}

	static void sendSms(BackendServer s, String mobile) {
		String code = BackendServer.digits(6);
		s.smsCodes.put(mobile, code);
		s.sms = code;
	}

	static String str(BackendServer.Request r, String name) {
		String v = r.param(name);
		return v == null ? "" : v;
	}

	static String nil(String v) {
		return v == null || v.isEmpty() ? "nil" : v;
	}

	/** A PNG showing the code's digits, drawn pixel by pixel (no fonts needed). */
	static byte[] png(String code) throws Exception {
		int scale = 6;
		BufferedImage img = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xffffff);
		for (int i = 0; i < code.length(); i++) {
			String glyph = FONT[code.charAt(i) - '0'];
			for (int p = 0; p < 15; p++) {
				if (glyph.charAt(p) != '1') continue;
				int x0 = (i * 4 + 1 + p % 3) * scale, y0 = (1 + p / 3) * scale;
				for (int dx = 0; dx < scale; dx++)
					for (int dy = 0; dy < scale; dy++) img.setRGB(x0 + dx, y0 + dy, 0x203080);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
