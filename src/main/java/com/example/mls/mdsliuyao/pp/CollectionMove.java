package com.example.mls.mdsliuyao.pp;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.belvabex.CollectionMoveExportClickListener;
import app.belvabex.CollectionMoveImportClickListener;
import app.belvabex.CollectionMoveBackClickListener;
import app.belvabex.CollectionMoveExportConfirmListener;
import app.belvabex.CollectionMoveCloseListener;
import app.belvabex.CollectionMoveImportConfirmListener;
import app.analysis.net.AppState;
import app.analysis.net.CacheFileIndex;
import app.analysis.net.LookupActivity;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;

import com.example.mls.mdsliuyao.R;

import java.io.File;

import org.json.JSONObject;

public class CollectionMove extends LookupActivity {
    public String dbPath = "";
    public String sqliteFileName = "";

	public final void showImportConfirm() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage("转入, 用于获取自己已经转出的案例\n\n确定转入吗？");

		CollectionMoveImportConfirmListener listener = new CollectionMoveImportConfirmListener(this);

		b.setPositiveButton("确定", listener);
		b.setNegativeButton("取消", null);
		b.show();
	}

	public final void importBackup() {
		if (!UserSession.requireLogin(this)) {
			return;
		}

		String url = helper.collectionDbUrl(UserSession.userId);
		StoragePaths paths = new StoragePaths();
		new CacheFileIndex();
		long tm = System.currentTimeMillis();
		sqliteFileName = tm + ".sqlite";
		String path = paths.getDbFilePath(sqliteFileName);

		Log.v("test", url + "," + path);
		startDownload(1, url, path, "正在导入...");
	}

	public final void showExportConfirm() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage("转出,用于将本手机案例转移到其他手机\n\n确定转出吗？");

		CollectionMoveExportConfirmListener listener = new CollectionMoveExportConfirmListener(this);

		b.setPositiveButton("确定", listener);
		b.setNegativeButton("取消", null);
		b.show();
	}

	public final void exportBackup() {
		if (!UserSession.requireLogin(this)) {
			return;
		}

		StoragePaths paths = new StoragePaths();
		String sdPath = paths.resolveSdPath(paths.dbDir);
		dbPath = sdPath + paths.guaDbName;
		Log.v("test", "moveout " + dbPath);
		File f = new File(dbPath);
        if (!f.exists()) {
            Toast.makeText(this, "无本地数据", Toast.LENGTH_SHORT).show();
            return;
        }
        if (f.length()>1024*1024*5) {
            Toast.makeText(this, "本地数据太大", Toast.LENGTH_SHORT).show();
            return;
        }

        String uploadUrl = helper.upCollectionUrl();
        String base = helper.adcParams();
        String url = uploadUrl + "?" + base;
        Log.v("test", url+","+base);
		startPairQuery(0, url, dbPath, "正在导出...");
	}

	// Entry points used by the click listeners.
	public static void openExportConfirm(CollectionMove move) {
		move.showExportConfirm();
	}

	public static void openImportConfirm(CollectionMove move) {
		move.showImportConfirm();
	}

	public static void closeActivity(CollectionMove move) {
		move.finish();
	}

	public static void runExport(CollectionMove move) {
		move.exportBackup();
	}

	public static void runImport(CollectionMove move) {
		move.importBackup();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_move);
		ImageView imageView = (ImageView) findViewById(R.id.collection_move_title_back_iv);
		LinearLayout llOut=(LinearLayout)findViewById(R.id.collection_move_out_ll);
		LinearLayout llIn=(LinearLayout)findViewById(R.id.collection_move_in_ll);

		llOut.setOnClickListener(new CollectionMoveExportClickListener(this));
		llIn.setOnClickListener(new CollectionMoveImportClickListener(this));
		imageView.setOnClickListener(new CollectionMoveBackClickListener(this));
		AppState.index = 0;
	}


	@Override
	public void onKeyFound(int requestIndex) {

	}

	@Override
	public void onKeyNotFound(int requestIndex) {

	}

	@Override
	public void onPairFound(int requestIndex) {
		if (requestIndex == 0) {
			Log.v("test", getResult());
			try {
				JSONObject jo = new JSONObject(getResult());
				int code = jo.getInt("r_code");
				if (code == 0) {
					Toast.makeText(this, "转出成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					boolean up = UserSession.handleErrorCode(code, this);
                    if (!up) {
                        Toast.makeText(this, "转出失败", Toast.LENGTH_SHORT).show();
                    }
				}
			} catch (Exception e){
				e.printStackTrace();
				Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
			}
		}
		if (requestIndex==1){
		    //本地保存
            String url = helper.deleteDbFileUrl();
            String params = helper.adcParams();
            startPairResolve(2, url, params, "正在清理");
            String m = "保存为：\n";
            m = m + sqliteFileName + "\n请在本地收藏模块的'设置本地收藏库'中选择使用";
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setTitle("转入成功");
            b.setMessage(m);
            b.setPositiveButton("确定", new CollectionMoveCloseListener(this));
            b.show();
            return;
        }
		if (requestIndex == 2) {
			Log.v("test", getResult());
			try {
				JSONObject jo = new JSONObject(getResult());
				int code = jo.getInt("r_code");
				if (code == 0) {
					Toast.makeText(this, "转入完毕", Toast.LENGTH_SHORT).show();
				} else {
					UserSession.handleErrorCode(code, this);
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPairNotFound(int requestIndex) {
		if (requestIndex == 0) {
			Toast.makeText(this, "转出失败", Toast.LENGTH_SHORT).show();
		}
		if (requestIndex == 1) {
			Toast.makeText(this, "转入失败", Toast.LENGTH_SHORT).show();
		}
	}
}
