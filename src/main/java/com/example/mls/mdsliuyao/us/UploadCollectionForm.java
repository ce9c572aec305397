/*
 * Backs up local case databases to a remote collection service and restores them. The upload
 * button lists the local databases, the chosen name goes into selectedDbName, and uploadDatabase
 * checks login, membership, file existence and a 3 MiB cap before sending the file through
 * startPairQuery. Downloading is two chained requests: queryFileList asks for the stored name,
 * onPairFound keeps it in remoteDbName and calls startDownload, and when that finishes the temp
 * file is either copied under a free name or offered for merging into a local database. Every
 * network result comes back to onPairFound or onPairNotFound, told apart by the task ids
 * uploadCode, queryCode and downloadCode.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.CacheFileIndex;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.DbJoiner;
import app.analysis.net.FavoriteHelpProvider;
import app.analysis.net.LookupActivity;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.ui.listeners.CacheFileEntry;
import app.ui.listeners.UploadFormNoteListener;
import app.ui.listeners.UploadFormBackListener;
import app.ui.listeners.UploadFormDownloadListener;
import app.ui.listeners.UploadFormUploadListener;
import app.ui.listeners.UploadFormConfirmClick;
import app.ui.listeners.UploadFormOnlyDbDownloadListener;
import app.ui.listeners.UploadFormSaveDownloadListener;
import app.ui.listeners.UploadFormMergeHelpListener;
import app.ui.listeners.UploadFormOnlyDbUploadListener;
import app.ui.listeners.UploadFormPickedDownloadListener;
import app.ui.listeners.UploadFormPromptUploadListener;
import app.ui.listeners.UploadFormShowTimeStampListener;
import app.ui.listeners.UploadFormQueryFilesListener;
import app.ui.listeners.UploadFormPickedUploadListener;
import app.ui.listeners.UploadFormItemClick;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.util.NoteForm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class UploadCollectionForm extends LookupActivity{
    /**
     * Filled by uploadDatabase from selectedDbName just before the upload starts; empty until
     * then.
     */
    public String localDbPath = "";
    /**
     * All three endpoints share a base read from the mds.api.base system property, with a fixed
     * default when it is unset.
     */
    public String uploadUrl = System.getProperty("mds.api.base", "https://203.0.113.10") + "/collection/UploadFileSingle";
    public String queryUrl = System.getProperty("mds.api.base", "https://203.0.113.10") + "/collection/QueryFileList";
    public String downloadUrl = System.getProperty("mds.api.base", "https://203.0.113.10") + "/collection/DownloadFile";
    /**
     * Creation times at or before this instant are shown as past in the list; set in onCreate.
     */
    public long cutoffTime = 0;
    /**
     * The same list object is handed to DbListAdapter; onUploadClicked refills it in place, and
     * onLocalDbClicked indexes into it by row position.
     */
    public ArrayList<CacheFileEntry> dbList = new ArrayList<CacheFileEntry>();
    public ListView listView = null;
    public TextView selectNoteView = null;
    /**
     * Task ids passed to the LookupActivity request methods and compared in onPairFound and
     * onPairNotFound, so the three values must stay distinct.
     */
    public int uploadCode = 0;
    public int queryCode = 1;
    public int downloadCode = 2;
    /**
     * Set by onLocalDbClicked or onUploadClicked and read by uploadDatabase to locate and name the
     * uploaded file.
     */
    public String selectedDbName = "";
    /**
     * Shown in both upload confirmation dialogs, which also offer a download button.
     */
    public String noticeText = "以下情况，请先[下载]，再上传：\n\n(1)新了换手机，且未转移案例；\n\n(2)本机案例丢失。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_collection_form);
        TextView noteTv = (TextView)findViewById(R.id.upload_collection_note_tv);
        noteTv.setText("上传本地案例进行网络备份，主要用于防止换手机后，忘记转移案例而丢失案例。");
        Intent intent = this.getIntent();
        String note = intent.getStringExtra("note");
        // The upload prompt appears at start only when the note extra equals note; its cancel
        // button is given UploadFormShowTimeStampListener.
        if(note != null && note.equals("note")){
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage("上传案例，防止换手机后忘记转移案例 \n是否上传？");
            builder.setPositiveButton("上传", new UploadFormPromptUploadListener(this));
            builder.setNegativeButton("取消", new UploadFormShowTimeStampListener(this));
            // 创建提示框
            builder.show();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        // On a parse failure cutoffTime stays 0, so every positive timestamp in the list would
        // print as a date.
        try{ l = format.parse("2016-07-31 00:00:00").getTime(); } catch (Exception ex){ ex.printStackTrace(); }
        cutoffTime = l;

        listView = (ListView) findViewById(R.id.upload_collection_localfiles_lv);
        // Kept hidden until onUploadClicked finds more than one local database.
        listView.setVisibility(View.INVISIBLE);
        selectNoteView = (TextView) findViewById(R.id.upload_collection_localfiles_select_note_tv);
        selectNoteView.setVisibility(View.GONE);
        TextView noteClickView = (TextView) findViewById(R.id.upload_collection_note_click_tv);

        ImageView backIv = (ImageView) findViewById(R.id.upload_collection_view_title_back_iv);
        backIv.setOnClickListener(new UploadFormBackListener(this));
        TextView uploadTv = (TextView)findViewById(R.id.upload_collection_upload_btn_tv);
        uploadTv.setOnClickListener(new UploadFormUploadListener(this));
        TextView downloadTv = (TextView)findViewById(R.id.upload_collection_down_btn_tv);
        downloadTv.setOnClickListener(new UploadFormDownloadListener(this));
        listView.setOnItemClickListener(new UploadFormItemClick(this));
        noteClickView.setOnClickListener(new UploadFormNoteListener(this));
    }

    /**
     * Builds a fresh listing on each call; callers treat a null result as having no local
     * databases.
     */
    public final ArrayList<CacheFileEntry> loadLocalDbList(){
        CacheFileIndex idx = new CacheFileIndex();
        ArrayList<CacheFileEntry> ret = idx.listCacheFiles();
        return ret;
    }

    public final void openNoteForm(){
        FavoriteHelpProvider.helpText = "uploaddownload_set";
        startActivity(new Intent(this, NoteForm.class));
    }
    /**
     * uploadDatabase refuses to upload when this returns false.
     */
    public boolean isMember(){
        MemberManager mgr = new MemberManager();
        return mgr.checkAuth(this);
    }

    // a local database was picked from the list: ask whether to upload it
    public static void onLocalDbClicked(UploadCollectionForm form, int index){
        form.selectedDbName = form.dbList.get(index).label;
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setTitle("提示");
        builder.setMessage(form.noticeText);
        builder.setPositiveButton("上传", new UploadFormPickedUploadListener(form));
        builder.setNegativeButton("取消", null);
        builder.setNeutralButton("下载", new UploadFormPickedDownloadListener(form));
        builder.show();
    }

    // several local databases: let the user pick one, otherwise confirm the only one
    public static void onUploadClicked(UploadCollectionForm form){
        if(form.dbList != null){
            ArrayList<CacheFileEntry> ls = form.loadLocalDbList();
            // A null or empty listing ends in the no-data toast.
            if(ls != null && ls.size() >= 1){
                // With more than one database the user picks from the list; with exactly one its
                // name is chosen directly and confirmed in a dialog.
                if(ls.size() > 1){
                    // Clearing and refilling keeps the same list object that the adapter and
                    // onLocalDbClicked read.
                    form.dbList.clear();
                    form.dbList.addAll(ls);
                    Toast.makeText(form, "请选择上传的文件", Toast.LENGTH_SHORT).show();
                    form.selectNoteView.setVisibility(View.VISIBLE);
                    form.selectNoteView.setText("请选择一个上传的数据。一般选择一直使用的，或现阶段需要保存的数据库:");
                    // DbListAdapter is an inner class, so it is created through the form instance
                    // and reads the form's cutoffTime.
                    DbListAdapter adapter = form.new DbListAdapter(form.dbList, form);
                    form.listView.setAdapter(adapter);
                    form.listView.setVisibility(View.VISIBLE);
                }
                else{
                    form.selectedDbName = ls.get(0).label;
                    AlertDialog.Builder builder = new AlertDialog.Builder(form);
                    builder.setTitle("提示");
                    builder.setMessage(form.noticeText);
                    builder.setPositiveButton("确定", new UploadFormOnlyDbUploadListener(form));
                    builder.setNegativeButton("取消", null);
                    builder.setNeutralButton("下载", new UploadFormOnlyDbDownloadListener(form));
                    builder.show();
                }
            }
            else{
                Toast.makeText(form, "没有上传数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void closeForm(UploadCollectionForm form){
        form.finish();
    }

    /**
     * Each guard returns early, so nothing is sent unless the user is logged in, is a member, and
     * the file exists and is not too large.
     */
    public final void uploadDatabase(){
        if(!UserSession.requireLogin(this)){
            return;
        }
        if(!isMember()){
            Toast.makeText(this, "升级会员可使用网络备份功能", Toast.LENGTH_SHORT).show();
            return;
        }


        StoragePaths st = new StoragePaths();
        localDbPath = st.getDbFilePath(selectedDbName);
        Log.v("test", "moveout " + localDbPath);

        File f = new File(localDbPath);
        if(!f.exists()){
            Toast.makeText(this, "本地数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cap is 3 * 1024 * 1024 = 3,145,728 bytes; a file of exactly that size still uploads.
        if(f.length() > 3*1024*1024){
            //file too large
            Toast.makeText(this, "本地数据库太大，请自行删减", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = uploadUrl;
        String ss = UserSession.getSessionTime();
        // The signature is computed over the session time, and both travel in the query string as
        // ss and scode.
        String sign = UserSession.computeSign(ss);
        StringBuilder sb = new StringBuilder("app=ly");
        //get the user id
        sb.append("&u_id=").append(UserSession.userId);
        sb.append("&ss=").append(ss).append("&scode=").append(sign);
        // Only the database name is form-encoded; the other values are inserted as they are.
        sb.append("&cn=").append(AppUtil.formEncode(selectedDbName));
        String urlStr = url + "?" + sb.toString();
        Log.v("test", url);

        // The file at localDbPath is sent with the signed URL; the reply returns to onPairFound
        // under uploadCode.
        startPairQuery(uploadCode,urlStr, localDbPath, "正在上传...");

    }

    /**
     * Unlike upload and download, the query carries only app and u_id, with no session time or
     * signature, and passes them as a separate parameter string.
     */
    public final void queryFileList(){

        if (!UserSession.requireLogin(this)) {
            return;
        }
        String url = queryUrl;
        StringBuilder sb = new StringBuilder("app=ly");
        //get the user id
        sb.append("&u_id=").append(UserSession.userId);
        Log.v("test", url);

        startPairResolve(queryCode, url, sb.toString(), "正在查询，请勿关闭");
    }



    /**
     * Set from the query reply's cname field; startDownload and saveDownloadedDatabase both derive
     * paths from it, so it must be set before either runs.
     */
    public String remoteDbName = "";
    /**
     * The reply is written to the temp path for remoteDbName, which saveDownloadedDatabase and
     * mergeDatabases later read through the same getTempPath call.
     */
    public final void startDownload(){
        String url = downloadUrl;
        // The builder begins with a question mark so the parameters can be appended straight to
        // the URL.
        StringBuilder sb = new StringBuilder("?");
        String ss = UserSession.getSessionTime();
        String sign = UserSession.computeSign(ss);
        sb.append("app=ly");
        sb.append("&u_id=").append(UserSession.userId).append("&ss=").append(ss).append("&scode=").append(sign);
        sb.append("&cn=").append(AppUtil.formEncode(remoteDbName));
        String params = sb.toString();

        StoragePaths st = new StoragePaths();
        String local = st.getTempPath(remoteDbName);
        String remote = url + params;
        Log.v("test", (url + "," + local));
        this.startDownload(downloadCode, remote, local, "正在下载...");
    }

    @Override
    public void onPairFound(int taskID){
        if (taskID == uploadCode) {
            Log.v("test", getResult());
            try {
                // The reply must be JSON with an integer r_code; 0 means success, other codes go
                // to UserSession.handleErrorCode first, and the generic failure toast appears only
                // when that returns false.
                JSONObject jo = new JSONObject(getResult());
                int rcode = jo.getInt("r_code");

                if (rcode == 0) {
                    Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                    this.showTimeStamp();
                } else if (!UserSession.handleErrorCode(rcode, this)) {
                    Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        }

        if (taskID == queryCode) {
            Log.v("test", getResult());
            try {
                JSONObject jo = new JSONObject(getResult());
                int rcode = jo.getInt("r_code");
                // The name is checked before r_code, so an empty or missing cname reports that
                // nothing can be downloaded whatever the code is.
                remoteDbName = jo.optString("cname");
                if(remoteDbName == null || remoteDbName.length() < 1){
                    Toast.makeText(this, "暂无可下载数据，请先上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rcode == 0) {
                    Toast.makeText(this, "正在下载", Toast.LENGTH_SHORT).show();
                    Log.v("test", "cname "+remoteDbName);
                    // Chains the second request; its result comes back here under downloadCode.
                    startDownload();
                } else if (!UserSession.handleErrorCode(rcode, this)) {
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        }

        // A null listing saves the file as a new database, exactly one local database offers a
        // merge into it, a local database with the same name offers a same-name merge, and any
        // other case saves under a free name.
        if (taskID  == downloadCode ){
            // put db in local
            ArrayList<CacheFileEntry> localDbs = this.loadLocalDbList();
            //if no local db exist, save the downloaded to remote db as remote db name
            if(localDbs == null){ // no local db
                saveDownloadedDatabase();
                return;
            }
            // mergeTargetName keeps the single local database's name while the merge choice is
            // open.
            if(localDbs != null && localDbs.size() == 1){
                //only one
                mergeTargetName = localDbs.get(0).label;
                showMergeConfirm(false);
                return;
            }
            // An empty but non-null list skips this loop and saves; so does a list of two
            // databases with neither named remoteDbName.
            for(int i=0; i<localDbs.size(); i++){
                if ( localDbs.get(i).label.equals(remoteDbName) ){
                    //there is already local db with the same name
                    showMergeConfirm(true);
                    return;
                }
            }
            this.saveDownloadedDatabase();
        }

    }

    /**
     * Shows the current epoch milliseconds as a toast; called after a successful upload.
     */
    public final void showTimeStamp(){
        long now = System.currentTimeMillis();
        Toast.makeText(this, String.valueOf(now), Toast.LENGTH_SHORT).show();

    }

    /**
     * from names the downloaded temp file and to names the local database; DbJoiner is given the
     * temp path first and the destination path second.
     */
    public final void mergeDatabases(String from, String to){
        StoragePaths st = new StoragePaths();
        String temp = st.getTempPath(from);
        String dest = st.getDbFilePath(to);
        DbJoiner joiner = new DbJoiner(temp, dest);
        boolean ok = joiner.transferRecords();
        //delete the downloaded file
        if(ok){
            File f = new File(temp);
            if(f.exists()) f.delete();
        }
        // The result dialog appears for both success and failure.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ok ? "合并成功" : "合并失败");
        builder.setPositiveButton("确定", null);
        builder.show();
        return;
    }
    /**
     * Copies the downloaded temp file into local storage under remoteDbName, renamed if that name
     * is taken, then deletes the temp file and reports the final name.
     */
    public final void saveDownloadedDatabase(){
        StoragePaths st = new StoragePaths();
        String tempPath = st.getTempPath(remoteDbName);
        String newDbName = remoteDbName;
        ArrayList<CacheFileEntry> dbList = this.loadLocalDbList();
        int cur = 1;
        // With a null listing the name is kept as it is.
        if(dbList != null){
        int total = dbList.size();
        // Each round renames on a clash and rescans; ".sqlite" is 7 characters, so longer names
        // get (n) inserted before it. E.g. cases.sqlite clashing becomes cases(1).sqlite, and if
        // that clashes too the next round gives cases(1)(2).sqlite.
        while (cur < 100) {
            int match = 0;
            while (match < dbList.size()) {
                if (!dbList.get(match).label.equals(newDbName)) {
                    match++;
                    continue;
                } else {
                    int origLen = newDbName.length();
                    // Names of 7 characters or fewer get (n) appended at the very end.
                    if (origLen <= 7) {

                        StringBuilder sb1 = new StringBuilder();
                        sb1.append(newDbName).append("(").append(cur).append(")");
                        newDbName = sb1.toString();
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        String subName = newDbName.substring(0, origLen - 7);
                        sb2.append(subName).append("(").append(cur).append(")").append(".sqlite");
                        newDbName = sb2.toString();

                    }
                    break;
                }
            }
            // The loop ends when a full scan finds no clash, or after the round with cur equal to
            // 99.
            if (match == total) break;
            cur++;
        }
        }
        // The copy is written under the final name.
        String targetPath = st.getDbFilePath(newDbName);
        //Save the downloaded database to local storage
        boolean ok = false;
        try{
            File f = new File(tempPath);
            if (f.exists()) {
                // Copies in 1444-byte chunks; bytesum only counts bytes for the printout.
                FileInputStream inStream = new FileInputStream(tempPath);
                FileOutputStream fout = new FileOutputStream(targetPath);
                int bytesum = 0;
                int byteread = 0;
                int bSize = 1444;
                byte[] buffer = new byte[bSize];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum +=  byteread; //字节数文件大小
                    System.out.println(bytesum);
                    fout.write(buffer, 0, byteread);
                }
                inStream.close();
                fout.close();
                // ok turns true only after both streams close; a missing temp file leaves it
                // false, which reports a download failure.
                ok = true;
            }
        }
        catch (Exception e){
            ok = false;
            e.printStackTrace();
        }
        //delete the downloaded file
        if(ok){
            // The temp copy is removed only after a successful copy.
            File f = new File(tempPath);
            if(f.exists()) f.delete();
        }
        else{
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        String msg = "数据已经下载到本地，文件名为：\n" + newDbName + "，\n请选择使用。" ;
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", null);
        dialog.show();
    }
    public final void showDownloadConfirm(){
        // Login is required before the reasons for downloading are shown.
        if(!UserSession.requireLogin(this)){
            return;
        }
        StringBuilder sb = new StringBuilder("下载一般发生在:");
        sb.append("\n\n(1)换了新手机，没转移案例过来；");
        sb.append("\n\n(2)本机案例丢失；");
        sb.append("\n\n(3)自行备份");
        sb.append("\n\n确定下载?");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(sb.toString());
        // set positiveButton callback function
        builder.setPositiveButton("下载", new UploadFormQueryFilesListener(this));
        // set negativeButton callback function
        builder.setNegativeButton("取消", null);
        builder.show();
        return;
    }

    public String mergeTargetName = "";
    /**
     * haveSameDb selects the message and is also passed on to UploadFormConfirmClick along with
     * this form.
     */
    public final void showMergeConfirm(boolean haveSameDb){
        StringBuilder sb = new StringBuilder("");
        if(haveSameDb){
            sb.append("当前数据库中有和下载数据库同名的数据库：\n");
            sb.append(remoteDbName).append("，是否将这两个数据库合并？");
        }
        else{
            sb.append("下载数据库是否和当前的数据库合并？");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(sb.toString());
        // set negativeButton callback function
        builder.setNegativeButton("否", new UploadFormSaveDownloadListener(this));
        builder.setPositiveButton("合并", new UploadFormConfirmClick(this, haveSameDb));
        builder.setNeutralButton("说明", new UploadFormMergeHelpListener(this));
        builder.show();
        return;
    }

    public final void showMergeHelp(){
        StringBuilder sb = new StringBuilder("");
        // The text states that merging overwrites neither the current database nor the same-name
        // one.
        sb.append("1.合并并不覆盖当前数据库，或同名数据库；");
        sb.append("\n2.一般选择合并，除非是重复下载，或当前数据库过大。");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(sb.toString());
        builder.setPositiveButton("确定", null);
        builder.show();
        return;
    }

    /**
     * Static wrappers, each forwarding to the matching instance method on the given form.
     */
    public static void accessShowTimeStamp(UploadCollectionForm form){
        form.showTimeStamp();
    }

    public static void accessMergeDatabases(UploadCollectionForm form, String from, String to){
        form.mergeDatabases(from, to);
    }

    public static void accessSaveDownloadedDatabase(UploadCollectionForm form){
        form.saveDownloadedDatabase();
    }

    public static void accessShowDownloadConfirm(UploadCollectionForm form){
        form.showDownloadConfirm();
    }

    public static void accessOpenNoteForm(UploadCollectionForm form){
        form.openNoteForm();
    }

    public static void accessUploadDatabase(UploadCollectionForm form){
        form.uploadDatabase();
    }

    public static void accessQueryFileList(UploadCollectionForm form){
        form.queryFileList();
    }

    public static void accessShowMergeHelp(UploadCollectionForm form){
        form.showMergeHelp();
    }


    @Override
    public void onPairNotFound(int taskID){
        if (taskID == uploadCode) {
            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
        }
        if(taskID == queryCode || taskID == downloadCode){
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onKeyFound(int taskID){}
    @Override
    public void onKeyNotFound(int taskID){}

    /**
     * Renders each CacheFileEntry as a row with its name without extension and a creation time;
     * getItem and getItemId return placeholders, so clicks are resolved by position in dbList.
     */
    public class DbListAdapter extends BaseAdapter {
        public ArrayList<CacheFileEntry> dbList = null;
        public Activity act = null;

        public DbListAdapter(ArrayList<CacheFileEntry> list, Activity a) {
            dbList = list;
            act = a;
        }

        public int getCount() {
            return dbList.size();
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int id) {
            return 0;
        }

        public View getView(int index, View arg1, ViewGroup arg2) {

            // A new row is inflated on every call; the recycled view argument is not used.
            View vi = act.getLayoutInflater().inflate(R.layout.c_db_list_item, null);
            TextView nameTv =  (TextView) vi.findViewById(R.id.c_db_list_db_name_tv);
            TextView timeTv = (TextView) vi.findViewById(R.id.c_db_list_db_time_tv);
            TextView tvRen =  (TextView) vi.findViewById(R.id.c_db_list_db_rename_tv);
            // The rename control in the row layout is always hidden here.
            tvRen.setVisibility(View.GONE);

            String dbName = dbList.get(index).label;
            String curName = CurrentDbHolder.currentDb;
            StringBuilder sb0 = new StringBuilder(CacheFileIndex.stripExtension(dbName));
            // The full name, extension included, is compared with CurrentDbHolder.currentDb to
            // mark the current database.
            if(dbName.equals(curName)){
                sb0.append(" (当前库)");
            }
            nameTv.setText(sb0.toString());

            long ts = dbList.get(index).start;

            // A start of 10 or less counts as unset and falls back to end; e.g. start 0 with an
            // end after cutoffTime prints the date of end.
            if(ts <= 10) ts = dbList.get(index).end;
            // Times at or before cutoffTime print as past instead of a date.
            if(ts > cutoffTime ){
                Date d = new Date(ts);
                StringBuilder sb1 = new StringBuilder("创建于: ");
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                sb1.append(fmt.format(d));
                timeTv.setText(sb1.toString());
            }
            else{
                timeTv.setText("创建于: 过去");
            }
            return vi;
        }

    }
}
