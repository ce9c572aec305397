package app.analysis.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.mls.mdsliuyao.us.ULogin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * The signed-in user: kept in the preferences "authapp" and reloaded into these fields.
 * Signed in = a user id (the account phone) and the d_code the server gave at register, reset or login.
 */
public class UserSession {

	//r_code of a request whose u_id/u_dc_l/u_dc_s the server no longer accepts
	public static final int CODE_RELOGIN = 2;

	public static String userId = "";
	public static String userMobile = "";
	public static String userName = "";
	public static String userCity = "";
	public static String userSex = "";
	public static int userAge;
	public static String pnumber = "";

	//register and reset
	public static String phone = "";
	public static String password = "";
	public static String passNumber = "";
	public static Long registrationCode = null;
	public static Long resetCode = null;
	public static String resetPhone = "";
	//ru of ValidateCodeDoLy / ValidateMbb
	public static String registerType = "0";
	public static String resetRegType = "1";
	public static String resetCommType = "2";

	//"new" badges of SelfOpForm
	public static boolean sampleNewVisible, practiceNewVisible, noteNewVisible;
	public static String sampleCountKey = "sample_count";
	public static String practiceCountKey = "practice_count";
	public static String noteCountKey = "note_count";
	public static long sampleBarCodeCount, practiceBarCodeCount, noteBarCodeCount;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("authapp", Activity.MODE_PRIVATE);
	}

	public static void load(Context context) {
		SharedPreferences sp = prefs(context);
		phone = sp.getString("_phone", "");
		password = sp.getString("_password", "");
		passNumber = sp.getString("_passNumber", "");
		registrationCode = sp.contains("_dcode") ? sp.getLong("_dcode", 0) : null;
		if (registrationCode != null && phone.length() > 0) {
			userId = phone;
			userMobile = phone;
		} else {
			userId = "";
			userMobile = "";
		}
	}

	public static boolean isLoggedIn(Context context) {
		load(context);
		return userId.length() > 0;
	}

	/** When signed out: opens the login screen and returns false. */
	public static boolean requireLogin(Activity activity) {
		if (isLoggedIn(activity)) {
			return true;
		}
		activity.startActivity(new Intent(activity, ULogin.class));
		return false;
	}

	/** True when the code was a session error, handled here by signing out and opening the login screen. */
	public static boolean handleErrorCode(int code, final Activity activity) {
		if (code != CODE_RELOGIN) {
			return false;
		}
		clearSession(activity);
		//the callers may run on a request thread
		activity.runOnUiThread(new Runnable() {
			public void run() {
				requireLogin(activity);
			}
		});
		return true;
	}

	public static DcParams getDcParams(Context context) {
		if (!isLoggedIn(context)) {
			return null;
		}
		return new DcParams(registrationCode, passNumber);
	}

	public static String getSessionTime() {
		return String.valueOf(System.currentTimeMillis());
	}

	/** scode = lower-case hex MD5 of userId + ss + u_dc_l + u_dc_s. */
	public static String computeSign(String ss) {
		String text = userId + ss + registrationCode + passNumber;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static void savePhone(String value, Context context) {
		phone = value;
		prefs(context).edit().putString("_phone", value).commit();
	}

	public static void savePassword(String value, Context context) {
		password = value;
		prefs(context).edit().putString("_password", value).commit();
	}

	public static void saveRegistrationCode(Context context) {
		prefs(context).edit().putLong("_dcode", registrationCode).commit();
	}

	public static void savePassNumber(Context context) {
		prefs(context).edit().putString("_passNumber", passNumber).commit();
	}

	/** Signs out; the phone and password stay for the login screen. */
	public static void clearSession(Context context) {
		prefs(context).edit().remove("_dcode").remove("_passNumber").commit();
		load(context);
		userName = "";
		userCity = "";
		userSex = "";
		userAge = 0;
		pnumber = "";
		MemberManager.setNotMember(context);
	}

	public static void clearUserCache(Context context) {
		new File(new StoragePaths().getSelfStorePath()).delete();
	}

	public static void markArticlesSeen() {
		saveCount(sampleCountKey, sampleBarCodeCount);
	}

	public static void markNotesSeen() {
		saveCount(noteCountKey, noteBarCodeCount);
	}

	public static void markPracticeSeen() {
		saveCount(practiceCountKey, practiceBarCodeCount);
	}

	private static void saveCount(String key, long count) {
		try {
			File file = new File(new StoragePaths().getTempPath("param"));
			Properties prop = new Properties();
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				prop.load(in);
				in.close();
			}
			prop.setProperty(key, String.valueOf(count));
			FileOutputStream out = new FileOutputStream(file);
			prop.store(out, null);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
