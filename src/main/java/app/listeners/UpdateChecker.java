/*
 * Holds the state of one app update check. A check method fetches the latest version info, stores
 * it in the version fields and compares versionCode with the installed one. showUpdateDialog shows
 * the result. On confirm, UpdateConfirmListener creates progressDialog and calls downloadApk. That
 * starts UpdateDownloadThread, which posts UpdateInstallRunnable to handler so installApk runs
 * there. Cancel and failure reach the optional callback. The check methods block while fetching,
 * so they belong off the UI thread.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import app.analysis.net.ApiClient;
import app.analysis.net.StoragePaths;
import app.util.AppUtil;

public class UpdateChecker {
    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * Created when this object is constructed, so posted runnables run on the constructing
     * thread's looper. That thread must have a looper.
     */
    public Handler handler = new Handler();
    /**
     * Starts at -1 and stays there if no response is parsed. A failed check therefore never
     * reports an update.
     */
    public int versionCode = -1;
    public String versionName = "";
    public String features = "";
    public String appUrl = "";
    /**
     * Optional, and every use checks it for null first.
     */
    public UpdateCallback callback = null;

    public UpdateChecker(Activity aActivity) {
        this.activity = aActivity;
    }

    /**
     * Returns the installed versionCode, or -1 if the package lookup fails.
     */
    public int getVersionCode(Activity pActivity) {
        try {
            return pActivity.getPackageManager().getPackageInfo(pActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Tries query_version.php under apiPath first. Only when that returns null does it try the
     * alternate query_version_bz path, appended straight to baseUrl without apiPath. A parse error
     * on either response returns false. The fields may then be partly filled.
     */
    public boolean checkForUpdate() {
        ApiClient api = new ApiClient(this.activity);
        String queryUrl = api.baseUrl + api.apiPath + "query_version.php";
        String updateStr2 = api.fetchWithRetry(queryUrl);
        if (updateStr2 == null) {
            // Primary query failed: try the alternate endpoint
            Log.v("test", "update agin1 ");
            ApiClient api2 = new ApiClient(this.activity);
            StringBuilder sb = new StringBuilder();
            sb.append("/bzpp/user/query_version_bz").append("?app_name=").append("ly_pp");
            String queryUrl2 = api2.baseUrl + sb.toString();
            String updateStr3 = api2.fetchWithRetry(queryUrl2);
            if (updateStr3 != null) {
                try {
                    JSONObject json = new JSONObject(updateStr3);
                    this.versionCode = json.getInt("version_code");
                    this.versionName = json.getString("version_name");
                    this.appUrl = json.getString("version_url");
                    this.features = json.getString("version_features");
                    Log.v("test", "update agin " + this.versionCode + " " + this.versionName + " " + this.features);
                    int oldVersion = getVersionCode(this.activity);
                    // With a remote code of 12 and an installed code of 10 this returns true. An
                    // equal code returns false.
                    return this.versionCode > oldVersion;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        }
        try {
            JSONObject json2 = new JSONObject(updateStr2);
            this.versionCode = json2.getInt("version_code");
            this.versionName = json2.getString("version_name");
            this.appUrl = json2.getString("version_url");
            this.features = json2.getString("version_features");
            Log.v("test", "update " + this.versionCode + " " + this.versionName + " " + this.features);
            Log.v("test", "app url " + this.appUrl);
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
        // If the lookup failed and returned -1, any parsed remote code of 0 or more counts as
        // newer.
        int oldVersion2 = getVersionCode(this.activity);
        Log.v("test", "old version " + oldVersion2);
        return this.versionCode > oldVersion2;
    }

    /**
     * Unlike checkForUpdate, there is no fallback, and a parse error is only logged. The
     * comparison below still runs on whatever versionCode holds, which is -1 (so false) unless an
     * earlier check set it.
     */
    public boolean checkUpdateFromQuery() {
        ApiClient api = new ApiClient(this.activity);
        String queryUrl = api.baseUrl + api.apiPath + "query_version_query.php";
        String updateStr = api.fetchWithRetry(queryUrl);
        AppUtil.logVerbose("update str:", updateStr, "test");
        try {
            JSONObject json = new JSONObject(updateStr);
            this.versionCode = json.getInt("version_code");
            this.versionName = json.getString("version_name");
            this.appUrl = json.getString("version_url");
            this.features = json.getString("version_features");
            Log.v("test", "update " + this.versionCode + " " + this.versionName + " " + this.features);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int oldVersion = getVersionCode(this.activity);
        return this.versionCode > oldVersion;
    }

    /**
     * progressDialog must already exist, which UpdateConfirmListener ensures before calling this.
     * The dialog is shown before the thread starts, so it is visible during the download.
     */
    public final void downloadApk(String apkUrl) {
        Log.v("downFile", apkUrl);
        this.progressDialog.show();
        new UpdateDownloadThread(this, apkUrl).start();
    }

    /**
     * Installs from the same StoragePaths apk path that UpdateDownloadThread writes to.
     */
    public final void installApk() {
        StoragePaths paths = new StoragePaths();
        File apkFile = new File(paths.getPaipanApkPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all flags, while the older branch adds to the existing ones.
            intent.setFlags(1);
            apkUri = FileProvider.getUriForFile(this.activity, "com.example.mls.mdsliuyao.FileProvider", apkFile);
        } else {
            intent.addFlags(268435456);
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    public void showUpdateDialog() {
        // Stays null if the lookup fails, and the message then shows the text "null".
        String localVersion = null;
        try {
            PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String showMsg = new StringBuffer().append("当前版本:").append(localVersion).append("\n发现新版本:").append(this.versionName).append("\n新增:\n").append(this.features).append("\n是否更新?\n").toString();
        Dialog dialog = new AlertDialog.Builder(this.activity).setTitle("发现新版本").setMessage(showMsg).setPositiveButton("下载更新", new UpdateConfirmListener(this)).setNegativeButton("暂不更新", new UpdateCancelListener(this)).create();
        // A tap outside does not close the dialog, so the user answers through the download or
        // not-now button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * onDownloadFailed is called from the download thread itself. onUpdateCancelled is called from
     * the dialog's negative button.
     */
    public interface UpdateCallback {
        void onDownloadFailed();

        void onUpdateCancelled();
    }
}
