package app.analysis.net;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class HistoryDbHelper {

	public SQLiteDatabase database = null;
	public String tableName = "pp_history";

	public HistoryDbHelper() {

		StoragePaths paths = new StoragePaths();
		String filepath = paths.getTempHistoryPath();
		
		boolean exist = paths.fileExists(filepath);
		
		try {
			database = SQLiteDatabase
					.openOrCreateDatabase(filepath, null);
		} catch (Exception e) {
			database = null;
			e.printStackTrace();
			return;
		}
		

		if (!exist)
		{
			boolean ret = true;

			String sql = "CREATE TABLE '" + tableName + "' (";
			sql += "'h_id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL";
			sql += ", 'h_name' VARCHAR DEFAULT null";
			sql += ", 'h_param' VARCHAR DEFAULT null";
			sql += ", 'h_time' INTEGER DEFAULT CURRENT_TIME";
			sql += ")";

			try {
				if (database != null) {
					database.execSQL(sql);
				}
			} catch (Exception e) {
				e.printStackTrace();
				ret = false;
			}
			if (ret == false) {
				Log.v("test", "createTable fail");
			}
		}
		
	}

	public void close() {
		if (database != null) {
			database.close();
		}
		database = null;
	}

	public boolean isOpen() {
		return database != null;
	}


	public static boolean isCreated = false;
	public int maxRows = 1000;
}
