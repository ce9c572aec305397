package app.analysis.net;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A local case collection: one .sqlite file under mds_liuyao/dbs/, the current one named by
 * the preference bz_set_collection (default gua.sqlite).
 */
public class CurrentDbHolder {

	public static String currentDb = "";

	public String tableName = "question_collection";

	public SQLiteDatabase database = null;

	public CurrentDbHolder(Context context) {
		this(context, null);
	}

	public CurrentDbHolder(Context context, String dbName) {
		StoragePaths paths = new StoragePaths();
		if (dbName == null || dbName.length() < 1) {
			dbName = context.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE)
					.getString("bz_set_collection", paths.guaDbName);
			currentDb = dbName;
		}
		open(paths.getDbPath(dbName));
	}

	public CurrentDbHolder(String path) {
		open(path);
	}

	private void open(String path) {
		try {
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
			database.execSQL("create table if not exists " + tableName
					+ " (question_id integer primary key autoincrement, question_for text, question_input text,"
					+ " question_thisgua text, question_togua text, question_yal_year integer, question_yal_month integer,"
					+ " question_yal_day integer, question_hour integer, question_munite integer, qustion_save_time integer)");
		} catch (Exception e) {
			e.printStackTrace();
			database = null;
		}
	}

	public boolean isValid() {
		return database != null;
	}

	public Cursor query() {
		if (database == null) {
			return null;
		}
		return database.rawQuery("select * from " + tableName, null);
	}

	public long insert(ContentValues values) {
		return database.insert(tableName, null, values);
	}

	public int deleteById(long id) {
		return database.delete(tableName, "question_id=?", new String[]{String.valueOf(id)});
	}

	public int updateRecord(String questionFor, long id) {
		ContentValues values = new ContentValues();
		values.put("question_for", questionFor);
		return database.update(tableName, values, "question_id=?", new String[]{String.valueOf(id)});
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}
}
