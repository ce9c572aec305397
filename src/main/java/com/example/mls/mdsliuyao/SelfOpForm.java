/*
 * Account and settings menu screen. Each row in the layout gets a listener object that calls back
 * into one of the public methods here, which open other screens. On resume it redraws the login
 * and member labels and the "new" badges. The badges come from counts stored in a properties file.
 * The update flow has three steps: doCheckNoticeVerson builds the UpdateChecker, checkNewVersion
 * posts a message code to the handler, and code 111 leads to the storage-permission check. Every
 * permission path that ends with both permissions granted calls startUpdate.
 */
package com.example.mls.mdsliuyao;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.SelfOpFormConfirmListener;
import app.listeners.SelfOpFormBackListener;
import app.listeners.SelfOpFormSelfViewListener;
import app.listeners.SelfOpFormLoginListener;
import app.listeners.SelfOpFormCallback;
import app.listeners.SelfOpFormWorkerThread;
import app.listeners.SelfOpFormFirstDialogListener;
import app.listeners.SelfOpFormSecondDialogListener;
import app.listeners.SelfOpFormThirdDialogListener;
import app.listeners.SelfOpFormFourthDialogListener;
import app.listeners.SelfOpFormGuaListListener;
import app.listeners.SelfOpFormHistoryListener;
import app.listeners.SelfOpFormArticlesListener;
import app.listeners.SelfOpFormAboutListener;
import app.listeners.SelfOpFormNotesListener;
import app.listeners.SelfOpFormPracticeListener;
import app.listeners.SelfOpFormExitListener;
import app.listeners.SelfOpFormRefreshListener;
import app.analysis.net.StoragePaths;
import app.analysis.net.MemberManager;
import app.analysis.net.UserSession;
import app.listeners.UpdateChecker;
import app.listeners.SelfOpFormFirstClickListener;
import app.listeners.SelfOpFormSecondClickListener;
import app.listeners.SelfOpFormThirdClickListener;
import app.listeners.SelfOpFormFourthClickListener;
import app.listeners.SelfOpFormUpdateCheckListener;
import app.listeners.SelfOpFormZhuXiaoListener;
import app.listeners.SelfOpFormMemberUpgradeListener;
import app.listeners.SelfOpFormMemberRefreshListener;
import app.listeners.SelfOpFormEmptyDialogListener;

import app.util.AppUtil;
import app.toast.ToastUtils;

import com.example.mls.mdsliuyao.Xl.XlListView;
import com.example.mls.mdsliuyao.artic.ArticListView;
import com.example.mls.mdsliuyao.cs.CsListShowForm;
import com.example.mls.mdsliuyao.member.Donator;
import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;
import com.example.mls.mdsliuyao.pp.GuaListActivity;
import com.example.mls.mdsliuyao.pp.PPHistoryListForm;
import com.example.mls.mdsliuyao.us.FkView;
import com.example.mls.mdsliuyao.us.NoteListView;
import com.example.mls.mdsliuyao.us.PracticeListView;
import com.example.mls.mdsliuyao.us.SelfView;
import com.example.mls.mdsliuyao.us.ULogin;
import com.example.mls.mdsliuyao.us.ZhuXiaoForm;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class SelfOpForm extends Activity {

	public ImageView backIv,noteNewIv;
	public LinearLayout collectionLl,shareLl,exitLl, aboutLl,noteLl,exciseLl,selfLl,historyLl,futureLl,xlyzLl,donatorLl,
			feedbackLl,updateLl,cancelLl;
	public TextView selfMobileTv, selfTv,memberTv=null,exitTv;
	public ImageView practiceNewIv=null,sampleNewIv=null;

	public UpdateChecker updater;

	/**
	 * Static handler that holds the activity only through a WeakReference, so queued messages do
	 * not keep a finished activity in memory. Code 212 shows an up-to-date toast, 223 shows a
	 * download-failure toast, and 111 starts the permission check.
	 */
	public static class UpdateHandler extends Handler {
		public WeakReference<SelfOpForm> activityRef;

		public UpdateHandler(SelfOpForm context) {
			activityRef = new WeakReference<SelfOpForm>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			SelfOpForm activity = activityRef.get();
			// The activity has already been garbage-collected, so the message is dropped.
			if (activity == null) {
				Log.v("mds", "Activity WeakReference fail");
				return;
			}
			switch (msg.what) {
			case 212:
				Toast.makeText(activity, "已是最新版", Toast.LENGTH_LONG).show();
				break;
			case 223:
				Toast.makeText(activity, "下载更新失败", Toast.LENGTH_LONG).show();
				break;
			case 111:
					activity.requestPermission();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}
	
	/**
	 * Created during field initialisation, which runs on the main thread where activities are
	 * constructed, so the handler is tied to the main looper and its toasts and dialogs run there.
	 */
	public UpdateHandler handler = new UpdateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_op_form);

		backIv=(ImageView) findViewById(R.id.sel_op_view_back_iv);
		noteLl=(LinearLayout) findViewById(R.id.sel_op_view_note_ll);
		aboutLl=(LinearLayout) findViewById(R.id.sel_op_view_about_ll);
		collectionLl = (LinearLayout) findViewById(R.id.sel_op_view_collection_ll);
		historyLl = (LinearLayout) findViewById(R.id.sel_op_view_history_ll);
		shareLl = (LinearLayout) findViewById(R.id.sel_op_view_share_ll);
		exciseLl = (LinearLayout) findViewById(R.id.sel_op_view_excise_ll);
		futureLl = (LinearLayout) findViewById(R.id.sel_op_view_future_ll);
		exitLl = (LinearLayout) findViewById(R.id.sel_op_view_exit_ll);
		selfLl = (LinearLayout) findViewById(R.id.sel_op_view_self_ll);
		donatorLl=(LinearLayout) findViewById(R.id.sel_op_view_donator_ll);
		xlyzLl=(LinearLayout) findViewById(R.id.sel_op_view_xlyz_ll);
		feedbackLl = (LinearLayout) findViewById(R.id.sel_op_view_fk_ll);
		updateLl = (LinearLayout) findViewById(R.id.sel_op_view_update_ll);
		selfTv = (TextView) findViewById(R.id.sel_op_view_self_tv);
		selfMobileTv=(TextView) findViewById(R.id.sel_op_view_self_mobile_tv);
		memberTv=(TextView)findViewById(R.id.sel_op_view_member_tv);
		// Kept as a local because it is only needed here, to set its visibility and click
		// listener.
		TextView memberRefreshTv=(TextView)findViewById(R.id.sel_op_view_member_refresh_tv);
		exitTv=(TextView)findViewById(R.id.sel_op_view_exit_tv);
		cancelLl=(LinearLayout) findViewById(R.id.sel_op_view_zhuxiao_ll);

		practiceNewIv=(ImageView)findViewById(R.id.sel_op_view_prctice_new_iv);
		sampleNewIv=(ImageView)findViewById(R.id.sel_op_view_sample_new_iv);
		noteNewIv=(ImageView)findViewById(R.id.sel_op_view_note_new_iv);

		backIv.setOnClickListener(new SelfOpFormBackListener(this));
		collectionLl.setOnClickListener(new SelfOpFormGuaListListener(this));
		historyLl.setOnClickListener(new SelfOpFormHistoryListener(this));
		shareLl.setOnClickListener(new SelfOpFormArticlesListener(this));
		aboutLl.setOnClickListener(new SelfOpFormAboutListener(this));
		noteLl.setOnClickListener(new SelfOpFormNotesListener(this));
		exciseLl.setOnClickListener(new SelfOpFormPracticeListener(this));
		exitLl.setOnClickListener(new SelfOpFormExitListener(this));
		selfLl.setOnClickListener(new SelfOpFormRefreshListener(this));
		xlyzLl.setOnClickListener(new SelfOpFormFirstClickListener(this));
		donatorLl.setOnClickListener(new SelfOpFormSecondClickListener(this));
		futureLl.setOnClickListener(new SelfOpFormThirdClickListener(this));
		feedbackLl.setOnClickListener(new SelfOpFormFourthClickListener(this));
		updateLl.setOnClickListener(new SelfOpFormUpdateCheckListener(this));
		cancelLl.setOnClickListener(new SelfOpFormZhuXiaoListener(this));

		//当前未会员，设置会员刷新按钮可见
		if(!MemberManager.isMember()){
			memberTv.setVisibility(View.VISIBLE);
			memberRefreshTv.setVisibility(View.VISIBLE);
		}
		memberTv.setOnClickListener(new SelfOpFormMemberUpgradeListener(this));
		memberRefreshTv.setOnClickListener(new SelfOpFormMemberRefreshListener(this));

	}

	//判断权限,其中msg为本次需要请求的权限名称提示语
	private static final int REQUEST_PERMISSION_CODE = 321;
	private static final int REQUEST_PERMISSION_SETTING = 123;
	/**
	 * permissions and msgList are parallel by index: checkPermissions pairs permissions[i] with
	 * msgList.get(i), so both must keep the same order and length.
	 */
	public String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
	public String msg="";
	public List<String> permissionsList=new ArrayList<String>();
	public List<String> msgList=new ArrayList<String>(Arrays.asList("访问外部存储","读外部权限"));
	public AlertDialog permissionDialog;
	/**
	 * 收集未授予的权限及其提示语，有未授予的权限时返回true
	 */
	public final boolean checkPermissions(){
		// Both outputs are reset on every call, so repeated checks do not pile up entries. For
		// example, if only READ_EXTERNAL_STORAGE is denied, permissionsList ends as that single
		// entry and msg gets only its prompt.
		msg="";
		permissionsList.clear();
		int i=0;
		for(String permission:permissions){
			if(ContextCompat.checkSelfPermission(this, permission)!=
					PackageManager.PERMISSION_GRANTED){
				permissionsList.add(permission);
				msg=AppUtil.appendPair(new StringBuilder().append(msg), msgList.get(i), "\n");
			}
			i++;
		}
		return permissionsList.size()>0;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this screen's request code are handled. If anything is still denied, a
        // dialog lists the missing permissions. It is stored in permissionDialog so
        // onActivityResult can dismiss it once the user grants access in system settings.
        if (requestCode == REQUEST_PERMISSION_CODE) {
        	if(checkPermissions()){
        		AlertDialog.Builder builder = AppUtil.createTitleDialog( this,
    					"权限不可用");
    			permissionDialog = builder
    					.setMessage("请在-应用设置-权限-中，设置:\n" + msg)
    					.setPositiveButton("立即开启",
    							new SelfOpFormFourthDialogListener(this))
    					.setNegativeButton("取消", new SelfOpFormThirdDialogListener(this))
    					.show();
        	}else{
        		startUpdate();
        	}
        }
	}
	
	public final void toAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name opens the system details page for this app
        // specifically.
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING );
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// resultCode is not used; the grant state is re-read directly after the user comes back
		// from the settings page. If permissions are still missing, only a toast is shown;
		// otherwise the stale dialog is closed before the update starts.
		if (requestCode == REQUEST_PERMISSION_SETTING) {
        	if(checkPermissions()){
        		showNoPermissionToast();
        	}else{
        		if(permissionDialog!=null&&permissionDialog.isShowing()){
        			permissionDialog.dismiss();
        		}
        		startUpdate();
        	}
        }
	}
	public boolean isBigVerson(){
		// Always returns true; its only caller here, startUpdate, ignores the result.
		return true;
	}
	/**
	 * 开启检查新版本线程
	 */
	public final void doCheckNoticeVerson(){
		// checkNewVersion dereferences updater, so this method must run before anything calls it.
		// The callback is attached before the worker thread starts, so it is already in place when
		// that thread runs.
		updater = new UpdateChecker(this);
		updater.callback=new SelfOpFormCallback(this);
		new SelfOpFormWorkerThread(this).start();
	}
	
	//刷新状态
	@Override
	public void onResume() {
		super.onResume();
		// The result is ignored here; refreshState asks the same question again.
		UserSession.isLoggedIn(this);
		refreshState();
		// The static flag is cleared before finishing, so a later instance of this screen is not
		// closed by the same flag.
		if(ZhuXiaoForm.cancelled){
			ZhuXiaoForm.cancelled=false;
			finish();
		}
		// After a member upgrade the state is redrawn a second time, and the flag is then cleared
		// so it applies to only one resume.
		if(UpdateHuiyuanNote.upgrading){
			refreshState();
			UpdateHuiyuanNote.upgrading=false;
		}
	}

    public final void refreshState(){
		if(UserSession.isLoggedIn(this)){
			selfTv.setText("个人账户");
			if(!MemberManager.isMember()){
				selfTv.setText("个人账户(非会)");
			}
			selfMobileTv.setText(UserSession.userMobile);
			selfMobileTv.setTextColor(Color.rgb(128, 128, 128));
			exitTv.setText("退出登录");
			// Copies selfTv's colours to undo the red set by the logged-out branch.
			exitTv.setTextColor(selfTv.getTextColors());
			cancelLl.setVisibility(View.VISIBLE);
			selfMobileTv.setOnClickListener(new SelfOpFormSelfViewListener(this));
		}else{
			selfMobileTv.setText("[登录/注册]");
			selfMobileTv.setTextColor(Color.rgb(254, 2, 1));
			selfTv.setText("个人账户(未登录)");
			exitTv.setText("登录/注册");
			exitTv.setTextColor(Color.rgb(254, 2, 1));
			cancelLl.setVisibility(View.GONE);
			selfMobileTv.setOnClickListener(new SelfOpFormLoginListener(this));
		}

		// All three flags start false, so any exception below leaves every badge hidden.
		UserSession.sampleNewVisible =false;
		UserSession.practiceNewVisible =false;
		UserSession.noteNewVisible =false;
		try{
			long sampleScore=0L;
			long practiceScore=0L;
			long noteScore=0L;
			Properties prop = null;
			// A newly created file is empty, so all three scores stay 0. If the file is missing
			// and cannot be created, prop stays null, the first getProperty throws, and the outer
			// catch leaves the badges hidden.
			File file = new File(new StoragePaths().getTempPath("param"));
			if(!file.exists() && !file.createNewFile()){
				Log.v("test", "ParamUtil createNewFile fail");
			}else{
				FileInputStream stream = new FileInputStream(file);
				prop = new Properties();
				prop.load(stream);
				stream.close();
			}
			// A missing key leaves the score at 0; a non-numeric value is logged and also counts
			// as 0. The same pattern repeats for practice and notes.
			String sampleScoreCountStr=prop.getProperty(UserSession.sampleCountKey);
			if(sampleScoreCountStr!=null){
				try {
					sampleScore=Long.parseLong(sampleScoreCountStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String practiceScoreCountStr=prop.getProperty(UserSession.practiceCountKey);
			if(practiceScoreCountStr!=null){
				try {
					practiceScore=Long.parseLong(practiceScoreCountStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String noteScoreCountStr=prop.getProperty(UserSession.noteCountKey);
			if(noteScoreCountStr!=null){
				try {
					noteScore=Long.parseLong(noteScoreCountStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A badge shows when the stored count is below the current count in UserSession. For
			// example, stored 3 against a sampleBarCodeCount of 5 shows it, while 5 against 5
			// hides it.
			if(sampleScore< UserSession.sampleBarCodeCount){
				UserSession.sampleNewVisible =true;
			}
			if(practiceScore< UserSession.practiceBarCodeCount){
				UserSession.practiceNewVisible =true;
			}
			if(noteScore< UserSession.noteBarCodeCount){
				UserSession.noteNewVisible =true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// INVISIBLE rather than GONE, so hiding a badge keeps the row layout fixed.
		if(UserSession.sampleNewVisible){
			sampleNewIv.setVisibility(View.VISIBLE);
		}else{
			sampleNewIv.setVisibility(View.INVISIBLE);
		}
		if(UserSession.practiceNewVisible){
			practiceNewIv.setVisibility(View.VISIBLE);
		}else{
			practiceNewIv.setVisibility(View.INVISIBLE);
		}
		if(UserSession.noteNewVisible){
			noteNewIv.setVisibility(View.VISIBLE);
		}else{
			noteNewIv.setVisibility(View.INVISIBLE);
		}
    }

	public final void requestPermission() {
		
		Log.v("test","requestPermission()");

		// msgList is rebuilt in the same order as permissions before checking, keeping the index
		// pairing that checkPermissions relies on.
		msgList.clear();
		msgList.add("访问外部存储");
		msgList.add("读外部权限");
		// With permissions missing, the user sees the list of prompts and can choose to grant or
		// cancel; with everything granted, the update starts at once.
		if(checkPermissions()){
			AlertDialog.Builder builder = AppUtil.createTitleDialog( this,
					"发现新版本，请开启权限：");
			builder
					.setMessage(msg + "\n\n以下载软件更新")
					.setPositiveButton("立即开启",
							new SelfOpFormSecondDialogListener(this))
					.setNegativeButton("取消",
							new SelfOpFormFirstDialogListener(this)).show();
		}else{
			startUpdate();
		}
	}

	public final void openArticles(){
		// Stops here when requireLogin returns false, so neither the screen nor the badge state
		// changes.
		if(!UserSession.requireLogin(this)){
			return;
		}
		AppUtil.startActivity(this, ArticListView.class);
		// The badge is hidden immediately instead of waiting for the next refreshState on resume.
		sampleNewIv.setVisibility(View.INVISIBLE);
		UserSession.markArticlesSeen();
	}
	public final void openSelfView() {
		if(!UserSession.requireLogin(this)){
			return;
		}
		AppUtil.startActivity(this, SelfView.class);
	}

	public final void openHistory() {
		AppUtil.startActivity(this, PPHistoryListForm.class);
	}
	
	public final void openGuaList() {
		AppUtil.startActivity(this, GuaListActivity.class);
	}
	
	public final void openNotes(){
		// Unlike articles and practice, notes open without a login check.
		AppUtil.startActivity(this, NoteListView.class);
		noteNewIv.setVisibility(View.INVISIBLE);
		UserSession.markNotesSeen();
	}
	
	public final void openAbout() {
		AppUtil.startActivity(this, About.class);
	}

	/** 捐赠界面 */
	public final void openDonator(){
		AppUtil.startActivity(this, Donator.class);
	}
	public final void openPractice() {
		if(!UserSession.requireLogin(this)){
			return;
		}
		AppUtil.startActivity(this, PracticeListView.class);
		practiceNewIv.setVisibility(View.INVISIBLE);
		UserSession.markPracticeSeen();
	}
	
	public final void openCsList() {
		if(!UserSession.requireLogin(this)){
			return;
		}
		AppUtil.startActivity(this, CsListShowForm.class);
	}

	/**
	 * 意见反馈
	 */
	public final void openFeedback(){
		if(!UserSession.requireLogin(this)){
			return;
		}
		AppUtil.startActivity(this, FkView.class);
	}

	/**
	 * 已登录时确认退出登录，未登录时转到登录
	 */
	public final void onExitClick(){
		// Logged-out users are sent to login instead of being asked to confirm a logout.
		if(!UserSession.isLoggedIn(this)){
			openLogin();
			return;
		}
		// The negative button's listener is built from this activity like every other listener
		// here; the positive button leads to the confirmed logout.
		AlertDialog.Builder builder = new AlertDialog.Builder(SelfOpForm.this);
		builder.setMessage(
				"确定退出登录?");
		builder.setNegativeButton("取消", new SelfOpFormEmptyDialogListener(this));
		builder.setPositiveButton("确定",
				new SelfOpFormConfirmListener(this));
		builder.show();
	}

	/**
	 * 注册/登录
	 */
	public final void openLogin(){
		AppUtil.startActivity(this, ULogin.class);
	}

	public final void openMemberUpgrade(){
		// This screen finishes as the upgrade screen opens; the upgrading flag read in onResume
		// covers the case where another instance resumes afterwards.
		AppUtil.startActivityAndFinish(this,UpdateHuiyuanNote.class);
	}

	public final void openXlList(){
		AppUtil.startActivity(this, XlListView.class);
	}
	
	public final void openZhuXiao(){
		AppUtil.startActivity(this, ZhuXiaoForm.class);
	}

	public final void showNoPermissionToast() {
		ToastUtils.showToast(this, "没有开启存储权限，将不能正常下载更新软件");
	}

	public final void startUpdate() {
		(new StoragePaths()).ensureDirectories();
		this.isBigVerson();
		if (this.updater != null) {
			this.updater.showUpdateDialog();
		}

	}

	public final void logout() {
		// The session is cleared before the toast and finish, so any screen resumed next sees the
		// logged-out state.
		UserSession.clearSession(this);
		Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void closeForm() {
		finish();
	}

	/** 有新版本时先检查存储权限，否则提示已是最新版 */
	public void checkNewVersion() {
		// The result is sent as a message code rather than acting directly, so the toast or
		// permission dialog runs on the handler's main-thread looper. This method never sends code
		// 223.
		if (updater.checkUpdateFromQuery()) {
			handler.sendEmptyMessage(111);
		} else {
			handler.sendEmptyMessage(212);
		}
	}

	public void requestStoragePermissions() {
		// Requests only the permissions collected by the last checkPermissions call, so that call
		// must have run first for the list to be current.
		ActivityCompat.requestPermissions(this,
				permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PERMISSION_CODE);
	}

}
