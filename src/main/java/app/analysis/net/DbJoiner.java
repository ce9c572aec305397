package app.analysis.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import app.belvabex.GuaRecord;

import java.util.ArrayList;

public class DbJoiner {
	public String destPath = "";
	public String srcPath = "";
	public int batch_size = 500;

	public DbJoiner(String src, String dest) {
		destPath = dest;
		srcPath = src;

		Log.v("test", "JoinDb_Util des " + destPath);
		Log.v("test", "JoinDb_Util src " + srcPath);
	}

	public boolean transferRecords() {
		CurrentDbHolder src = new CurrentDbHolder(srcPath);
		Cursor rs = src.query();
		if (rs == null) {
			src.close();
			return false;
		}

		if (rs.getCount() == 0) {
			rs.close();
			src.close();

			return true;
		}

		ArrayList<GuaRecord> records = new ArrayList<GuaRecord>();

		int cnt = 0;
		while (rs.moveToNext()) {
			GuaRecord rd = new GuaRecord();

			cnt++;

			rd.kind = rs.getInt(0);
			rd.name = rs.getString(1);

			rd.inputGua = rs.getString(2);
			rd.thisGua = rs.getString(3);
			rd.toGua = rs.getString(4);

			rd.year = rs.getInt(5);
			rd.month = rs.getInt(6);
			rd.day = rs.getInt(7);

			rd.hour = rs.getInt(8);
			rd.minute = rs.getInt(9);

			rd.timestamp = rs.getLong(10);

			records.add(rd);

			if (cnt > batch_size) {
				cnt = 0;

				insertRecords(records);
				records.clear();
			}
		}

		rs.close();
		src.close();

		if (records.size() > 0) {
			insertRecords(records);
		}

		return true;
	}

	public final boolean insertRecords(ArrayList<GuaRecord> records) {
		CurrentDbHolder dst = new CurrentDbHolder(destPath);

		dst.database.beginTransaction();

		for (int i = 0; i < records.size(); i++) {
			GuaRecord rd = records.get(i);

			ContentValues cv = new ContentValues();
			cv.put("question_for", rd.name);

			cv.put("question_input", rd.inputGua);
			cv.put("question_thisgua", rd.thisGua);
			cv.put("question_togua", rd.toGua);

			cv.put("question_yal_year", rd.year);
			cv.put("question_yal_month", rd.month);
			cv.put("question_yal_day", rd.day);

			cv.put("question_hour", rd.hour);
			cv.put("question_munite", rd.minute);

			cv.put("qustion_save_time", rd.timestamp);

			dst.insert(cv);
		}

		dst.database.setTransactionSuccessful();

		dst.database.endTransaction();
		dst.close();

		return true;
	}
}
