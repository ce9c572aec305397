package app.analysis.net;

import android.os.Environment;
import android.util.Log;

import app.util.AppUtil;

import java.io.File;

/**
 * Folders and files of the app on external storage.
 */

public class StoragePaths {

	public static String sampleStoreName = "sample.store";

	public String rootDir = "/mds_liuyao/";

	public String liuyaoDir = "/liuyao/";

	public String artsDir = rootDir + "arts_ly/"; 

	public String backupDir = rootDir + "dbs_bak/";

	public String dbDir = rootDir + "dbs/";

	public String tempDir = rootDir + "temp/";

	public String guaDbName = "gua.sqlite";

	public String historyDbName = "mds_lypp_history.sqlite";

	public String getSdCardPath() {
		boolean has_storage = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		String spath = null;
		if (has_storage) {
			spath = Environment.getExternalStorageDirectory().toString();
		}

		return spath;
	}

	public boolean ensureDirectories() {
		if (!ensureDir(rootDir))
		{
			return false;
		}
		
		if (!ensureDir(liuyaoDir))
		{
			return false;
		}
		
		if (!ensureDir(dbDir))
		{
			return false;
		}

		if (!ensureDir(tempDir))
		{
			return false;
		}

		if (!ensureDir(artsDir))
		{
			return false;
		}
		

		String paipandir = "/mds_paipan/";		
		String pp_dbsdir = paipandir+"dbs/";
		
		if (ensureDir(paipandir)) {
			ensureDir(pp_dbsdir);
		}
		
		
		return true;
	}

	
	public String getPaipanApkPath(){ 
		return resolveSdPath(tempDir+"mds_liuyao_paipan.apk");
	}

	public boolean ensureDir(String dir) {
		String root = getSdCardPath();
		
		if (root == null)
			return false;

		String dest = root + dir;

		Log.v("createSdPath", dest);

		File d = new File(dest);
		if (!d.exists()) {
			return d.mkdir();
		}

		return true;
	}
	
	public String getPaipanDbPath() {		
		return resolveSdPath("/mds_paipan/dbs/ad.sqlite");
	}
	
	public String getArtPath(String name) {
		return resolveSdPath(artsDir + "bza_" + name );		
	}

	public String resolveSdPath(String dir) {
		String root = getSdCardPath();
		
		if (root == null)
			return null;

		String dest = AppUtil.concat(root,dir);
		return dest;
	}

	public String getDbDir() {
		return resolveSdPath(dbDir);
	}
	
	public String getDbPath(String name) {
		return resolveSdPath(dbDir+name);
	}
	
	public String getTempHistoryPath() {
		return resolveSdPath(tempDir) + historyDbName;
	}

	public String getTempPath(String name) {
		return resolveSdPath(tempDir) + name;
	}
	
	public String getSelfStorePath() {
		return resolveSdPath(tempDir) + "self.store";
	}
	
	public String getDbFilePath(String name) {
		return resolveSdPath(dbDir)+name;
	}

	public boolean fileExists(String path) {
		Log.v("test", "isFileExist " + path);

		File f = new File(path);
		return f.exists();
	}

}
