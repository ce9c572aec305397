/*
 * Shows the signed-in user's profile screen and lets the user change nickname, city, sex and age,
 * open the contact-phone, password, account-cancel and membership screens, or log out. onCreate
 * fills the labels from UserSession, then from a cached JSON file, then starts a background
 * refresh whose outcome comes back to messageHandler as a message code; code 222 reparses the
 * fresh JSON and rewrites the cache. The four field edits share one pattern: a dialog listener
 * calls a submit method, which updates the label and UserSession at once, shows the progress
 * dialog and starts a thread. The matching request method then posts a form to the server and
 * reports the outcome as a message code. The handler closes the progress dialog for every message
 * it receives, but it only reaches the dialog last stored in progressDialog.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listeners.SelfViewCommMobileClickListener;
import app.ui.listeners.SelfViewZhuXiaoClickListener;
import app.ui.listeners.AppSharedState;
import app.ui.listeners.SelfViewHuiyuanListener;
import app.ui.listeners.SelfViewAgeItemListener;
import app.ui.listeners.SelfViewUnameDialogListener;
import app.ui.listeners.SelfViewUnameThread;
import app.ui.listeners.SelfViewAgeThread;
import app.ui.listeners.SelfViewCityDialogListener;
import app.ui.listeners.SelfViewCityThread;
import app.ui.listeners.SelfViewSexDialogListener;
import app.ui.listeners.SelfViewSexChoiceListener;
import app.ui.listeners.SelfViewConfirmSexThread;
import app.ui.listeners.SelfViewFinishClickListener;
import app.ui.listeners.SelfViewRefreshProfileThread;
import app.ui.listeners.SelfViewPwdClickListener;
import app.ui.listeners.SelfViewAgeClickListener;
import app.ui.listeners.SelfViewUnameClickListener;
import app.ui.listeners.SelfViewCityClickListener;
import app.ui.listeners.SelfViewSexClickListener;
import app.ui.listeners.SelfViewMemberClickListener;
import app.analysis.net.StoragePaths;
import app.analysis.net.MemberManager;
import app.analysis.net.ApiClient;
import app.analysis.net.UserSession;
import app.analysis.net.DcParams;
import app.analysis.net.CollectionDialogs;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.member.MemberNote;
import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Hands itself to every listener and thread it creates; the static methods below take the same
 * view as an explicit parameter.
 */
public class SelfView extends Activity {

	public TextView usexText,memberText;
	public LinearLayout unameLayout,usexLayout,ucityLayout,uageLayout,zhuxiaoLayout,updatePwdLayout;
	public TextView ucityText,uageText;
	public TextView mobileText,pnumberText,unameText,ukeysText,jfText,commMobileText;//模块一
	/**
	 * Request code for the contact-phone editor; onActivityResult applies a reply only when it
	 * carries this code and result code 234.
	 */
	public int requestCode = 9999;
	/**
	 * Latest loading dialog from showProgress; a second showProgress before a dismissal replaces
	 * this reference, and dismissProgress then reaches only the newer dialog.
	 */
	public Dialog progressDialog = null;
	public TextView shengjiNoteText;
	
	
	/**
	 * Shared by the nickname, city and age dialogs, and each show call overwrites it; the sex
	 * dialog is not stored here.
	 */
	public AlertDialog dialog;
	public EditText unameEdit,cityEdit;//模块三
	/**
	 * Age sent by requestAgeUpdate; 0, the default, makes it post 999 instead of sending anything.
	 */
	public int pickedAge;
	public String newUname = null;
	public String newCity = null;	
	
	/**
	 * -1 means no sex picked; showSexDialog resets it, and submitSex does nothing while it stays
	 * negative.
	 */
	public int sexChoice = -1;
	/**
	 * 82 slots, one for each age from 18 to 99; showAgeDialog puts age i+18 in slot i, so slot 12
	 * holds "30".
	 */
	public String[] ageItems = new String[100-18];
	


	/**
	 * Parsed profile values written by initViewFromJson; if parsing throws partway, the fields not
	 * yet reached keep their earlier values.
	 */
	public String userPnumber = "";
	public String userName = "";
	public String userSex = "";
	/**
	 * 0 maps to 女 and 1 to 男; a missing u_sex gives -1, which leaves userSex unchanged.
	 */
	public int sexCode = 0;
	public int userAge = 0;
	public String userCity = "";
	public int keyCount = 0;
	/**
	 * Stored as a double although read with optInt, so 12 points show as "12.0".
	 */
	public double jf = 0;
	public String commMobile = "";
	/**
	 * End times of the two membership kinds and the server's current time. initViewFromJson
	 * compares them and passes the end time to new Date, so they are read as epoch milliseconds.
	 */
	public long lyEndTime=0, bzEndTime=0,cTime = 0;
	
	/**
	 * Raw text of the last loadProfile reply; saveProfileToFile reads it after message 222.
	 */
	public String profileJson = null;
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper. The
	 * background request methods give all UI feedback only through it.
	 */
	public MessageHandler messageHandler = new MessageHandler(this);
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_view);
		
		mobileText = (TextView)findViewById(R.id.sel_view_mobile_tv);//模块一
		pnumberText = (TextView)findViewById(R.id.sel_view_pnumber_tv);
		unameText = (TextView)findViewById(R.id.sel_view_uname_tv);
		usexText = (TextView)findViewById(R.id.sel_view_usex_tv);
		uageText = (TextView)findViewById(R.id.sel_view_uage_tv);
		ucityText = (TextView)findViewById(R.id.sel_view_ucity_tv);
		ukeysText = (TextView)findViewById(R.id.sel_view_ukeys_tv);
		memberText = (TextView)findViewById(R.id.sel_view_member_tv);
		
		unameLayout = (LinearLayout)findViewById(R.id.sel_view_uname_rl);
		usexLayout = (LinearLayout)findViewById(R.id.sel_view_usex_rl);
		uageLayout = (LinearLayout)findViewById(R.id.sel_view_uage_rl);
		ucityLayout = (LinearLayout)findViewById(R.id.sel_view_ucity_rl);
		RelativeLayout ukeysLayout = (RelativeLayout)findViewById(R.id.sel_view_ukeys_rl);
		jfText = (TextView)findViewById(R.id.sel_view_jf_tv);//模块二
		commMobileText = (TextView)findViewById(R.id.sel_view_comm_mobile_tv);
		RelativeLayout commMobileLayout = (RelativeLayout)findViewById(R.id.sel_view_update_comm_mobile_rl);
		updatePwdLayout = (LinearLayout)findViewById(R.id.sel_view_update_pwd_ll);
		zhuxiaoLayout = (LinearLayout)findViewById(R.id.sel_view_zhuxiao_ll);
		shengjiNoteText = (TextView)findViewById(R.id.huiyan_shengji_note_tv);
		ImageView backImage = (ImageView)findViewById(R.id.sel_view_back_iv);
		backImage.setOnClickListener(new SelfViewFinishClickListener(this));
		updatePwdLayout.setOnClickListener( new SelfViewPwdClickListener(this));//模块一  结束		
		
		uageLayout.setOnClickListener(new SelfViewAgeClickListener(this));//模块三开始
		unameLayout.setOnClickListener(new SelfViewUnameClickListener(this));
		ucityLayout.setOnClickListener(new SelfViewCityClickListener(this));
		usexLayout.setOnClickListener(new SelfViewSexClickListener(this));
		TextView huiyuanZsgn = (TextView)findViewById(R.id.huiyan_zsgn_note_tv);
		huiyuanZsgn.setOnClickListener(new SelfViewMemberClickListener(this));
		commMobileLayout.setOnClickListener(new SelfViewCommMobileClickListener(this));
		zhuxiaoLayout.setOnClickListener(new SelfViewZhuXiaoClickListener(this));
		
		shengjiNoteText.setOnClickListener(new SelfViewHuiyuanListener(this));
		
		// Session values go up first, so the labels are filled before any file or network read.
		mobileText.setText( UserSession.userId);
		pnumberText.setText( UserSession.pnumber);
		unameText.setText( UserSession.userName);
		usexText.setText( UserSession.userSex );
		uageText.setText(""+ UserSession.userAge);
		ucityText.setText(UserSession.userCity);
		
		// Lines are joined without separators. A read error, an empty file or no file leaves
		// jsonString null, and the cached copy is then skipped.
		String jsonString = "";
		StoragePaths p = new StoragePaths();
		String storePath = p.getSelfStorePath();
		File storeFile = new File(storePath);
		if (storeFile.exists()) {
			
			try {
				FileInputStream fin = new FileInputStream(storeFile);
				InputStreamReader reader = new InputStreamReader(fin);
				BufferedReader buffReader = new BufferedReader(reader);
				String strTmp = "";
				while ((strTmp = buffReader.readLine()) != null) {
					jsonString += strTmp;
				}
				fin.close();
			} catch (Exception e) {
				e.printStackTrace();
				jsonString = null;
			}
			
			if (jsonString != null) {
				if (jsonString.length() == 0) {
					jsonString = null;
				}
			}
		} else {
			jsonString = null;
		}
		
		// Cached values replace the session values shown above, and initViewFromJson copies them
		// back into UserSession.
		if (jsonString != null ){
			initViewFromJson(jsonString); 
		}
		
		// The dialog stays up until a result message reaches messageHandler, which closes it
		// whatever the code is.
		showProgress();
		SelfViewRefreshProfileThread profileThread = new SelfViewRefreshProfileThread(this);
		profileThread.start();
		
	} //模块一       开始
	
	/**
	 * Static form of finish, for callers that hold only a SelfView reference.
	 */
	public static void finishView(SelfView view) {
		view.finish();
	}

	
	/**
	 * Makes a new dialog on every call and keeps only the newest one in progressDialog; it shows a
	 * dialog, so it belongs on the UI thread.
	 */
	public final void showProgress(){
		
		progressDialog = CollectionDialogs.createLoadingDialog(this, "...");
		progressDialog.show();	
	}
	
	/**
	 * Does nothing until showProgress has stored a dialog.
	 */
	public static void dismissProgress(SelfView view){
		if(view.progressDialog != null){
			view.progressDialog.dismiss();
		}
	}	
	
	
	/**
	 * Fetches the profile and posts one message: 222 when r_code is 0, 555 when it is 3, and 333
	 * for a null reply, bad JSON, a missing r_code or any other code. profileJson keeps the raw
	 * text even on failure, and the 222 handler parses it and writes it to the cache.
	 */
	public final void loadProfile(){
		
		ApiClient api = new ApiClient(this);
		String urlString = api.userSelfUrl( UserSession.userId);
		profileJson = api.fetchWithRetry(urlString);

		if(profileJson != null){
			 try {
				JSONObject profileObj = new JSONObject(profileJson);
				int r_code = profileObj.getInt("r_code");
				if( r_code == 0){
					messageHandler.sendEmptyMessage(222);
					return;
				}
				if (r_code == 3) {
					messageHandler.sendEmptyMessage(555);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
		messageHandler.sendEmptyMessage(333);
		
	}
	    
	/**
	 * Runs for the cached file in onCreate and for fresh data in saveProfileToFile. It fills the
	 * labels, copies number, name, sex, age and city into UserSession, works out the membership
	 * label and stores membership state through MemberManager.
	 */
	public final void initViewFromJson(String jsonString){
		String tt = "initViewByJsonString ";
	    AppUtil.logVerbose(tt, jsonString, "test");
		
		try {
			JSONObject profileObj = new JSONObject(jsonString);
			userPnumber = profileObj.optString("u_pnumber");
			userName    = profileObj.optString("u_name");
			sexCode     = profileObj.optInt("u_sex", -1);
			userAge     = profileObj.optInt("u_age");
			userCity    = profileObj.optString("u_city");
			
			keyCount    = profileObj.optInt("u_key_count");
			jf          = profileObj.optInt("u_jf");
			
			profileObj.optLong("u_reg_time");
			
			profileObj.optInt("u_state");
			
			commMobile = profileObj.optString("comm_mobile");
			lyEndTime = profileObj.optLong("ly_m_endtime");
			bzEndTime = profileObj.optLong("bz_m_endtime");
			cTime = profileObj.optLong("c_time");
			
			
			// Any other sexCode, including -1, keeps the earlier userSex.
			if(sexCode == 0 ) userSex = "女";
			if(sexCode == 1 ) userSex = "男";
		
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
     
    // The server's "nil" is shown as an empty string; optString already returns "" for a missing
    // key, so these checks never see null.
    if(userPnumber.equals("nil")){
			userPnumber = "";
		}	
	    if(userName.equals("nil")){
			userName = "";
		}	 
	    if(userCity.equals("nil")){
			userCity = "";
		}
	
	    pnumberText.setText(userPnumber);
	    unameText.setText(userName);
	    usexText.setText(userSex );
		uageText.setText(""+userAge);
		ucityText.setText(userCity);		
		
		ukeysText.setText(""+keyCount);
		jfText.setText(""+jf);
		commMobileText.setText(commMobile);
		
		// The session receives the blanked values as well, so other screens reading UserSession
		// never see "nil".
		UserSession.userAge = userAge;
		UserSession.userName = userName;
		UserSession.userSex = userSex;
		UserSession.userCity = userCity;
		UserSession.pnumber = userPnumber;
		// A negative end on either kind means permanent membership, shown as -1; otherwise the
		// later end counts. Example: bz 1000 and ly 2000 give 2000, while bz -5 and ly 2000 give
		// -1.
		long longEndTime = 0;
		if (bzEndTime < 0 || lyEndTime < 0) {
			longEndTime = -1;
		} else {
			longEndTime = (bzEndTime > lyEndTime ? bzEndTime : lyEndTime);
		}
		
		String nowMemberStateDetail = "";
		boolean showTime = true;
		
		// Both ends at 0 give 0: a non-member, with no date shown.
		if (longEndTime == 0) {// 为0时,认为是普通用户
			nowMemberStateDetail = "非会员";
			showTime = false;
		
		} else if (longEndTime >= 0){// 会员
			
			// Compared with the server time c_time, not the device clock. Example: end 2000 with
			// cTime 1500 gives 会员, and cTime 2500 gives 过期会员; both show the date.
			if( cTime > longEndTime ){
				nowMemberStateDetail = "过期会员";
				
			}else{
				nowMemberStateDetail = "会员";
				MemberManager.setMember(this);
			}
			
		} else {
			nowMemberStateDetail = "永久会员";
			MemberManager.setYjMember(this);
			showTime = false;
		}
	
		// Only active and expired members reach here; the date is formatted in the device's
		// default time zone.
		if(showTime){
			Date memberDeadLine = new Date( longEndTime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			nowMemberStateDetail += "(到期:"+sdf.format(memberDeadLine) +")";
			
		}
		memberText.setText(nowMemberStateDetail);
		
		
		// Non-members see the upgrade note. The stored state is reset to 0 unless the saved state
		// is 3 and loadCount is still within loadLimit.
		if(nowMemberStateDetail.equals("非会员")){
			shengjiNoteText.setVisibility(View.VISIBLE);
			
			int savedState = MemberManager.getSavedMemberState((Context) this);
			MemberManager.loadLoadCount((Context) this);
			if( savedState != 3
					|| MemberManager.loadCount > MemberManager.loadLimit){
				MemberManager.memberState = 0;
				MemberManager.saveMemberState(this, MemberManager.memberState);
			}
			
		}else{
			// Expired members get the renewal text and stored state 2; active and permanent
			// members have the note hidden.
			if(nowMemberStateDetail.equals("过期会员")){
				shengjiNoteText.setVisibility(View.VISIBLE);
				shengjiNoteText.setText("会员续费");
				MemberManager.memberState = 2;
				MemberManager.saveMemberState(this, MemberManager.memberState);
			
			}else{
				shengjiNoteText.setVisibility(View.GONE);
				
			}		
		}
		
		
	}
	
	/**
	 * Carries results from the background request methods onto its own thread, and drops any
	 * message that arrives after the activity has been collected.
	 */
	class MessageHandler extends Handler{
		
		public WeakReference<SelfView> viewRef;
		
		public MessageHandler(SelfView container){
			viewRef = new WeakReference<SelfView>(container)    ;
		}

		@Override
		public void handleMessage(Message msg) {

			SelfView view = viewRef.get();
			if( view == null){
				Log.v("mds","Activity WeakReference fail");
				return;
			}
			
			// Runs before the switch for every code, including unlisted ones such as 999, so any
			// posted message closes the loading dialog.
			SelfView.dismissProgress(view);
			
			switch (msg.what) {
			
			case 888:
				view.logout();
				break;
				
			// Only a successful loadProfile posts 222, so profileJson holds the fresh reply when
			// this runs.
			case 222:
				SelfView.saveProfileToFile(view);
				break;
				
			case 333:
				Toast.makeText(view, "网络操作失败",Toast.LENGTH_LONG).show();;
				break;
				
			case 555:
				Toast.makeText(view, "用户不存在",Toast.LENGTH_LONG).show();;
				break;
				
			// Shared success code of the nickname, city, sex and age updates.
			case 666:
				Toast.makeText(view, "修改成功",Toast.LENGTH_LONG).show();
				break;
					
			default:
				break;
			}
			
			super.handleMessage(msg);
		}	
	}	

	
	/**
	 * Applies the fetched profile to the screen, then writes it to the cache file that onCreate
	 * reads. Null text, or text shorter than 2 characters, is ignored and the old cache stays as
	 * it is. Write errors are only printed, so the screen can show newer data than the file.
	 */
	public static void saveProfileToFile(SelfView view){
		if(view.profileJson==null)return;
		if (view.profileJson.length()<2) {
			return;
		}
		
		view.initViewFromJson(view.profileJson); 
		
		StoragePaths p = new StoragePaths();
		String jsonContent = view.profileJson;
		String path = p.getSelfStorePath();
		Log.v("test","writeStringToFile:"+path);
		try {
			File file = new File(path);
			if (!(file.exists())) {
				file.createNewFile();
			}
			// Opening the stream truncates an existing file, so the cache holds only the latest
			// reply.
			FileOutputStream fout = new FileOutputStream(file);
			// Uses the platform default charset, the same one the reader in onCreate uses, so the
			// cached text reads back unchanged.
			OutputStreamWriter writer = new OutputStreamWriter(fout);
			writer.write(jsonContent);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	  //模块一 结束	
	 //模块二 开始
	public final void openCommMobileEdit(){
		// Sends the current commMobile as the comm_mobile extra; the reply comes back through
		// onActivityResult under requestCode.
		Intent intent = new Intent(SelfView.this, UpdateCommunicateTel.class);
		intent.putExtra("comm_mobile", commMobile);
		startActivityForResult(intent, requestCode);		
	}
    public final void openZhuXiao(){
    	AppUtil.startActivity(this,ZhuXiaoForm.class);
	}
    public final void openPwdPage(){
    	AppUtil.startActivity(this, UpdatePwd.class);
    }	
    
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("test","selfview onActivityResult");
		
		if(resultCode == 234){
			
			if( requestCode == this.requestCode){
				String newCode = data.getStringExtra("new_comm_mobile");
				AppUtil.logVerbose("selfview onActivityResult new code ", newCode, "test");
				if(newCode!=null){
					if(newCode.length()>0)
						commMobileText.setText(newCode);
				}
			}else{
				String tt = "onActivityResult:";
				Log.v("test", tt+requestCode);
			}
			
		}
	}
	  
	//模块二 结束 	
	//模块三	开始	
	//修改昵称、城市、性别	
	public static void showUnameDialog(SelfView view){
		
		// The editor starts with the trimmed label text; confirming goes to
		// SelfViewUnameDialogListener, and cancelling just closes the dialog.
		LayoutInflater flate = view.getLayoutInflater();
		View editView = flate.inflate(R.layout.sel_view_uname_edit_input, null);
		view.unameEdit = (EditText)editView.findViewById(R.id.sel_view_uname_edit_input_et);
				
		String oldUname = view.unameText.getText().toString().trim();
		view.unameEdit.setText(oldUname );
		
		view.dialog = new AlertDialog.Builder(view).setView(editView)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",new SelfViewUnameDialogListener(view))
				.create();
		
		view.dialog.show();
		
	}
	
	/**
	 * The label and UserSession change before the server replies, and no code here restores them
	 * if the request fails. The trimmed text is kept in newUname for the request method.
	 */
	public static void submitUname(SelfView view){

		
		view.newUname = view.unameEdit.getEditableText().toString();
		view.newUname = view.newUname .trim();
		view.unameText.setText(view.newUname);
		
		UserSession.userName = view.newUname;
		
		view.showProgress();
		SelfViewUnameThread requester = new SelfViewUnameThread(view);
		requester.start();

	}
	
	/**
	 * An empty name or missing DcParams posts 999, which only closes the progress dialog. A null
	 * reply posts 333 and r_code 0 posts 666. Any other code goes to UserSession.handleErrorCode
	 * first, and when that returns true nothing more is posted here.
	 */
	public static void requestUnameUpdate(SelfView view){
		
		if ((view.newUname == null)||(view.newUname.length()<1)) {
			view.messageHandler.sendEmptyMessage(999);
			return;
		}
			
			
		/* 执行修改请求 */
		ApiClient api = new ApiClient(view);
		
		String postUrl = AppUtil.appendPair(new StringBuilder(), 
				api.baseUrl, "/bzpp/user/AlertUserName" ).toString();

		DcParams dcParams = UserSession.getDcParams(api.context);
		if (dcParams == null) {
			view.messageHandler.sendEmptyMessage(999);
			return;
		}
		// Only the free-text name is form-encoded, so a space or & in it cannot split the form
		// fields.
		String postData = "u_id="+ UserSession.userId
				+ "&u_dc_l=" + dcParams.dcL
				+ "&u_dc_s=" + dcParams.dcS
				+ "&u_name_new="+AppUtil.formEncode(view.newUname);

			
		
	/* 执行修改请求 */
		String response = api.fetchWithBackup(postUrl,postData);
		if(response == null){
			view.messageHandler.sendEmptyMessage(333);
			return;
		}
		
		
		
		try {
			JSONObject responseObj = new JSONObject(response);
			int r_code = responseObj.getInt("r_code");
			
			if(r_code == 0){
				view.messageHandler.sendEmptyMessage(666);
				return;
			}
			
			if (UserSession.handleErrorCode(r_code, view))
				return;
			
			if(r_code == 3){
				view.messageHandler.sendEmptyMessage(555);
			}
			view.messageHandler.sendEmptyMessage(333);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			view.messageHandler.sendEmptyMessage(333);
		}
		
	}
	
	/**
	 * Same flow as the nickname dialog, using its own layout and SelfViewCityDialogListener.
	 */
	public static void showCityDialog(SelfView view){
		
		LayoutInflater flate = view.getLayoutInflater();
		View editView = flate.inflate(R.layout.sel_view_ucity_edit_input, null);
		view.cityEdit = (EditText)editView.findViewById(R.id.sel_view_ucity_edit_input_et);
		
		
		
		String oldCity = view.ucityText.getText().toString().trim();
		view.cityEdit.setText(oldCity);
		
		
		view.dialog = new AlertDialog.Builder(view).setView(editView)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",new SelfViewCityDialogListener(view))
				.create();
		
		view.dialog.show();
		
	}

	/**
	 * Label and session are updated before the server replies, as in submitUname; newCity holds
	 * the trimmed text for requestCityUpdate.
	 */
	public static void submitCity(SelfView view){

		
		/* 检测地址 */
		view.newCity = view.cityEdit.getEditableText().toString();
		view.newCity = view.newCity.trim();
		view.ucityText.setText(view.newCity);
		
		/* 本地同步 */
		UserSession.userCity = view.newCity;
		
		view.showProgress();
		SelfViewCityThread selfViewRunTip = new SelfViewCityThread(view);
		selfViewRunTip.start();		


	}
	
	/**
	 * Same checks, message codes and error handling as requestUnameUpdate, but it posts the
	 * encoded city to the city endpoint.
	 */
	public static void requestCityUpdate(SelfView view){
		
		if ((view.newCity == null)||(view.newCity.length()<1)) {
			view.messageHandler.sendEmptyMessage(999);
			return;
		}
			
			
		/* 执行修改请求 */
		ApiClient api = new ApiClient(view);
		
		String postUrl = AppUtil.appendPair(new StringBuilder(), 
				api.baseUrl, "/bzpp/user/AlertUserCity" ).toString();

		DcParams dcParams = UserSession.getDcParams(api.context);
		if (dcParams == null) {
			view.messageHandler.sendEmptyMessage(999);
			return;
		}
		String postData = "u_id="+ UserSession.userId
				+ "&u_dc_l=" + dcParams.dcL
				+ "&u_dc_s=" + dcParams.dcS
				+"&u_city_new="+AppUtil.formEncode(view.newCity);
				

		
			
		
	/* 执行修改请求 */
		String response = api.fetchWithBackup(postUrl,postData);
		if(response == null){
			view.messageHandler.sendEmptyMessage(333);
			return;
		}
		
		AppUtil.logVerbose("alertUnameBg ", response, "test");
		
		try {
			JSONObject responseObj = new JSONObject(response);
			int r_code = responseObj.getInt("r_code");
			
			if(r_code == 0){
				view.messageHandler.sendEmptyMessage(666);
				return;
			}
			
			if (UserSession.handleErrorCode(r_code, view))
				return;
			
			if(r_code == 3){
				view.messageHandler.sendEmptyMessage(555);
			}
			view.messageHandler.sendEmptyMessage(333);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			view.messageHandler.sendEmptyMessage(333);
		}
		
	}
	
	
	/**
	 * Preselects from the label: 男 checks row 0, 女 checks row 1, and any other text checks no row.
	 * sexChoice is reset first, so confirming without a pick sends nothing.
	 */
	public static void showSexDialog(SelfView view){
	
		view.sexChoice = -1;
		final String[] items ={"男","女"};
		int checkedItem = -1;
		String oldSex = view.usexText.getText().toString().trim();
		if(oldSex .equals("男")){
			checkedItem = 0;
		}
		if(oldSex .equals("女")){
			checkedItem = 1;
		}
		new AlertDialog.Builder(view).
		 setSingleChoiceItems(items, checkedItem, new SelfViewSexChoiceListener(view))
		  .setNegativeButton("取消", null)
		  .setPositiveButton("确定", new SelfViewSexDialogListener(view))
		  .show();
		
	}
	
	/**
	 * Label and session change before SelfViewConfirmSexThread starts; sexChoice itself is what
	 * the request later sends.
	 */
	public static void submitSex(SelfView view){

		if(view.sexChoice < 0)return;
		
		if(view.sexChoice == 1){
			view.usexText.setText("男");
			UserSession.userSex = "男";
		}
		
		if(view.sexChoice == 0){
			view.usexText.setText("女");
			UserSession.userSex = "女";
		}
			
		view.showProgress();
		SelfViewConfirmSexThread selfViewSxRunTip = new SelfViewConfirmSexThread(view);
		selfViewSxRunTip.start();
	
	}
	
	
	/**
	 * Missing DcParams leaves postData null and posts 999; the other outcomes match
	 * requestUnameUpdate. sexChoice is an int, so it goes into the form without encoding.
	 */
	public final void sendSexUpdate(){
		/* 执行修改请求 */
		ApiClient api = new ApiClient(this);
		
		String postUrl = AppUtil.appendPair(new StringBuilder(),
				api.baseUrl, "/bzpp/user/AlertUserSex" ).toString();

		DcParams dcParams = UserSession.getDcParams(api.context);
		String postData = null;
		if (dcParams != null) {
			postData = "u_id="+ UserSession.userId
					+ "&u_dc_l=" + dcParams.dcL
					+ "&u_dc_s=" + dcParams.dcS
					+"&u_sex_new="+sexChoice;
		}
				
		 
		if (postData == null) {
			messageHandler.sendEmptyMessage(999);
			return;
		}
		
		/* 执行请求 */
		String response = api.fetchWithBackup(postUrl,postData);
		if(response == null){
			messageHandler.sendEmptyMessage(333);
			return;
		}
		
		AppUtil.logVerbose("alertUsexBg ", response, "test");
		
		try {
			JSONObject responseObj = new JSONObject(response);
			int r_code = responseObj.getInt("r_code");
			
			if(r_code == 0){
				messageHandler.sendEmptyMessage(666);
				return;
			}
			
			if (UserSession.handleErrorCode(r_code, this))
				return;
			
			if(r_code == 3){
				messageHandler.sendEmptyMessage(555);
			}
			messageHandler.sendEmptyMessage(333);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			messageHandler.sendEmptyMessage(333);
		} 
			
		
	}
	
	
	//年龄
	public final void showAgeDialog(){
		
		// Rebuilt on every open, yielding the same 82 strings each time.
		for(int index=18;index <100;index++){
			ageItems[index-18] = ""+index;
		}
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				this,android.R.layout.simple_list_item_1,ageItems);
		LayoutInflater flate = getLayoutInflater();
		View selectView = flate.inflate(R.layout.time_select_list, null);
		
		ListView listView = (ListView)selectView.findViewById(R.id.lv_time_list);
		listView.setDividerHeight(0);
		listView.setAdapter(arrayAdapter);

		// The dialog has no confirm button, so picking a row through SelfViewAgeItemListener is
		// the only way to choose an age here.
		listView.setOnItemClickListener(new SelfViewAgeItemListener(this) );
		
		
		dialog = new AlertDialog.Builder(this)
		.setTitle("选择年龄")
		.setView(selectView)
		.setNegativeButton("取消", null)
		.create();
		
		dialog.show();
	}
	
	/**
	 * Like the other submit methods: session and label first, then SelfViewAgeThread does the
	 * request.
	 */
	public static void submitAge(SelfView view){
		
		/* 本地同步 */
		UserSession.userAge = view.pickedAge;
		view.uageText.setText(""+view.pickedAge);
		
		view.showProgress();
		SelfViewAgeThread selfViewRunTip = new SelfViewAgeThread(view);
		selfViewRunTip.start();			
	}
	
    /**
     * Same flow as requestUnameUpdate. A pickedAge of 0 counts as no choice and posts 999, and the
     * age is sent as a plain integer.
     */
    public static void requestAgeUpdate(SelfView view){
		
    		if (view.pickedAge == 0) {
    			view.messageHandler.sendEmptyMessage(999);
    			return;
    		}
		
    		/* 执行修改请求 */
    		ApiClient api = new ApiClient(view);
		
    		String postUrl = AppUtil.appendPair(new StringBuilder(), 
    				api.baseUrl, "/bzpp/user/AlertUserAge" ).toString();

    		DcParams dcParams = UserSession.getDcParams(api.context);
    		if (dcParams == null) {
    			view.messageHandler.sendEmptyMessage(999);
    			return;
    		}
    		String postData = "u_id="+ UserSession.userId
    				+ "&u_dc_l=" + dcParams.dcL
    				+ "&u_dc_s=" + dcParams.dcS
    				+"&u_age_new="+view.pickedAge;
    				
			
		
    		/* 执行请求 */
    		String response = api.fetchWithBackup(postUrl,postData);
    		if(response == null){
    			view.messageHandler.sendEmptyMessage(333);
    			return;
    		}
		
    		try {
    			JSONObject responseObj = new JSONObject(response);
    			int r_code = responseObj.getInt("r_code");
			
    			if(r_code == 0){
    				view.messageHandler.sendEmptyMessage(666);
    				return;
    			}
			
    			if (UserSession.handleErrorCode(r_code, view))
    				return;
			
    			if(r_code == 3){
    				view.messageHandler.sendEmptyMessage(555);
    			}
    			view.messageHandler.sendEmptyMessage(333);
			
			
    		} catch (Exception e) {
    			e.printStackTrace();
    			view.messageHandler.sendEmptyMessage(333);
    		}


	}	
	
	
	
	//退出登入账号
	public final void logout(){ 
		
		// The shared login flag is cleared before the login screen starts; this method does not
		// finish the activity.
		AppSharedState.loggedIn = false;
		
		AppUtil.startActivity(this, ULogin.class);
		
	}
	  //模块三  结束
	//模块 升级会员	
	public final void openMemberNote(){
		AppUtil.startActivity(this,MemberNote.class);
		
	}
	
	public final void openHuiyuanNote(){
		AppUtil.startActivity(this,UpdateHuiyuanNote.class);
		
	}
	
	// 供监听器和线程调用的入口
	public static void startPwdPage(SelfView view) {
		view.openPwdPage();
	}
	
	public static void startSexUpdate(SelfView view) {
		view.sendSexUpdate();
	}
	
	/**
	 * loadProfile reports only through messageHandler, so its UI effects happen on the handler's
	 * thread whichever thread calls it.
	 */
	public static void startLoadProfile(SelfView view) {
		view.loadProfile();
	}
	
	public static void startAgeDialog(SelfView view) {
		view.showAgeDialog();
	}
	
	public static void startLogout(SelfView view) {
		view.logout();
	}
	
	public static void startMemberNote(SelfView view) {
		view.openMemberNote();
	}
	
	public static void startCommMobileEdit(SelfView view) {
		view.openCommMobileEdit();
	}
	
	public static void startZhuXiao(SelfView view) {
		view.openZhuXiao();
	}
	
	public static void startHuiyuanNote(SelfView view) {
		view.openHuiyuanNote();
	}
	
	@Override
	public void onResume() {
		// Checked on every return to this screen; when either static flag is set, the activity
		// finishes.
		super.onResume();
		
		if(ZhuXiaoForm.cancelled) finish() ;
		if(UpdateHuiyuanNote.upgrading) finish();

	}
	


}
