/*
 * Builds endpoint URLs and form-style parameter strings for a remote service, and performs the
 * GET, POST, file upload and image requests that use them. The URL builders start from baseUrl,
 * which the constructor replaces with backupBaseUrl when the static hostSwitch is 1.
 * fetchWithRetry and fetchWithFallback flip hostSwitch after their attempts fail, so only
 * ApiClient instances created afterwards use the other host. Session-bound parameter builders read
 * UserSession.userId and UserSession.getDcParams, and return null when the latter is null. The
 * static sessionCookie is shared by every instance and thread; the request methods report failure
 * by returning null rather than throwing.
 */
package app.analysis.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import app.util.AppUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {
	/**
	 * Only passed to UserSession.getDcParams by the session-bound parameter builders; the static
	 * image and fetch helpers never touch it.
	 */
	public Context context=null;
	/**
	 * Read from the "mds.api.base" system property at construction, with the literal host as the
	 * default when the property is unset.
	 */
	public String baseUrl=System.getProperty("mds.api.base","https://www.api-host.example");
	/**
	 * Shared across all instances; an empty string means no cookie header is sent. After a
	 * response it holds only the part of set-cookie before the first ';'.
	 */
	public static String sessionCookie="";
	public static int hostSwitch=0;// =1 use backupBaseUrl
	public String backupBaseUrl=System.getProperty("mds.api.base","https://203.0.113.10");
	public String apkPath="/mds_paipan/apk/mds_paipan.apk";

	public String apiPath="/mds_liuyao_paipan/api/";
	
	public ApiClient(Context context)
	{
		this.context=context;
		// hostSwitch is read only here, so a switch made by fetchWithRetry or fetchWithFallback
		// has no effect on an instance that already exists; callers must create a new ApiClient to
		// reach the other host.
		if(hostSwitch==1) this.baseUrl=backupBaseUrl;
	}
	
	public String collectionDbUrl(String userId)
	{
		// For userId "42" the path becomes "/collection_db/sq_42", which appendPair then places
		// after baseUrl.
		String url=AppUtil.concat("/collection_db/sq_",userId);
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	//user self
	public String userZhuuXiiaoImgUrl(String userId)
	{
		String url="/bzpp/user/UserZhuuXiiao?u_id=";
		// The query is embedded in the URL itself, giving "?u_id=<userId>&step=imgvc", so this
		// endpoint is meant to be fetched directly rather than posted to.
		url=AppUtil.concat(url, userId,"&step=imgvc");
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String userLoginUrl()
	{
		String url="/bzpp/user/UserLogin";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String validateCodeImgUrl()
	{
		String url="/bzpp/user/ValidateCodeImg";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String userZhuuXiiaoUrl()
	{
		String url="/bzpp/user/UserZhuuXiiao";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String validateStepUrl(String step,String vcode)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		// Without DcParams no session fields can be supplied, so the method gives up with null and
		// callers must check for it before posting.
		if(dcParams==null) return null;
		// Despite the name, this returns only a parameter string with no host. For step "2" and
		// vcode "ab12" it ends in "&atype=bz&step=2&vc=ab12", after the u_id, u_dc_l and u_dc_s
		// fields.
		String param=AppUtil.concatBuilder("","u_id=").append(UserSession.userId).toString();
		param=AppUtil.concatBuilder(param,"&u_dc_l=").append(dcParams.dcL).toString();
		param=AppUtil.concatBuilder(param,"&u_dc_s=").append(dcParams.dcS).toString();
		param=AppUtil.concat(param,"&atype=bz");
		param=AppUtil.concat(param,"&step=",step);
		param=AppUtil.concat(param,"&vc=",vcode);
		return param;
	}
	//***************cs server*****************************
	public String basicAndOneLiuyearFreeUrl()
	{
		// These endpoints are joined with plain string concatenation instead of
		// AppUtil.appendPair; both start from the same baseUrl chosen in the constructor.
		String url=baseUrl+"/cesuan/BasicAndOneLiuyearFree";
		return url;
	}
	public String basicAndOneLiuYearUrl()
	{
		String param = baseUrl+"/cesuan/BasicAndOneLiuYear";
		return param;
	}
	
	public String deleteSingleCsUrl()
	{
		String param = baseUrl+"/cesuan/DeleteSingleCs";
		return param;
	}
	public String oneLuckUrl()
	{
		String param = baseUrl+"/cesuan/OneLuck";
		return param;
	}
	public String recentMarriageUrl()
	{
		String param = baseUrl+"/cesuan/RecentMarriage";
		return param;
	}
	public String memberFyEntireUrl()
	{
		String param = baseUrl+"/member/QueryMemberFyEntire";
		return param;
	}
	public String querySingleCsResUrl()
	{
		String param = baseUrl+"/cesuan/QuerySingleCsRes";
		return param;
	}
	public String twoLiuYearUrl()
	{
		String param = baseUrl+"/cesuan/TwoLiuYear";
		return param;
	}
	public String queryCsFyUrl()
	{
		String param = baseUrl+"/cesuan/QueryCsFy";
		return param;
	}
	public String queryCsListUrl()
	{
		String param = baseUrl+"/cesuan/QueryCsList";
		return param;
	}
	public String csFileUrl(int srvidx)
	{
		// basic.txt is the default for srvidx 0 and for any value other than 1, 2 or 3. For
		// example, srvidx 5 still yields "/mds_cs_s/basic.txt".
		String param="/mds_cs_s/basic.txt";
		
		if(srvidx==1) param="/mds_cs_s/two_year.txt";
		if(srvidx==2) param="/mds_cs_s/one_luck.txt";
		if(srvidx==3) param="/mds_cs_s/mrecent.txt";
		param = AppUtil.appendPair(new StringBuilder(),baseUrl,param);
		return param;
	}
	
	public String csNoQuery(String userId,String csId)
	{
		// Builds "u_id=<userId>&cs_no=<csId>" with no session DcParams. csNoParams and csNoLookup
		// produce exactly the same string.
		String param = "";// = u_id=xxx&cs_no=xxx
		String u_id="u_id=";
		param=AppUtil.concat(param, u_id,userId);
		String s_no = "&cs_no=";
		param = AppUtil.concat(param, s_no, csId);
		return param;
	}
	
	public String csTimeParams(String userId,String csId,String csType,int year,int month)
	{
		// Starts with the same u_id and cs_no pair as csNoQuery, then appends cs_type and two
		// integer fields. None of these need DcParams, so the method never returns null.
		String param = "";// = u_id=xxx&cs_no=xxx
		String u_id="u_id=";
		param=AppUtil.concat(param, u_id,userId);
		String s_no = "&cs_no=";
		param = AppUtil.concat(param, s_no, csId);
		String cs_type = "&cs_type=";
		param = AppUtil.concat(param, cs_type, csType);
		int hour=year;
		String nhour = "&new_hour=";
		param = AppUtil.concat(param, nhour, hour);
		int minite=month;
		String nm="&new_minite=";
		param = AppUtil.concat(param, nm, minite);
		return param;
	}
	public String csIdParams(int csId)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		// Unlike the cs_no builders, this one carries the session fields, so it returns null when
		// DcParams are unavailable. The int csId is appended last as "&cs_id=<csId>".
		if(dcParams==null) return null;
		String param=AppUtil.concatBuilder("","u_id=").append(UserSession.userId).toString();
		param=AppUtil.concatBuilder(param,"&u_dc_l=").append(dcParams.dcL).toString();
		param=AppUtil.concatBuilder(param,"&u_dc_s=").append(dcParams.dcS).toString();
		String u_id = "&cs_id=";
		param = AppUtil.concat(param, u_id, csId);
		return param;
	}
	public String csNoParams(String userId,String csId)
	{
		String param = "";// = u_id=xxx&cs_no=xxx
		String u_id="u_id=";
		param=AppUtil.concat(param, u_id,userId);
		String s_no = "&cs_no=";
		param = AppUtil.concat(param, s_no, csId);
		return param;
	}
	public String csNoLookup(String userId,String csId)
	{
		String param = "";// = u_id=xxx&cs_no=xxx
		String u_id="u_id=";
		param=AppUtil.concat(param, u_id,userId);
		String s_no = "&cs_no=";
		param = AppUtil.concat(param, s_no, csId);
		return param;
	}
	
	//****************server=******************************
	public String userIdQuery()
	{
		String param = "";// = u_id=xxx
		String userId=UserSession.userId;
		// A null or empty UserSession.userId yields null instead of "u_id=". For example, userId
		// "" returns null, while "7" returns "u_id=7".
		if(userId==null||userId.length()<1) return null;
		String u_id="u_id=";
		param=AppUtil.concat(param, u_id,userId);
		return param;
	}
	
	public String adcParams()
	{
		DcParams params=UserSession.getDcParams(context);
		if(params==null) return null;
		Log.v("test",AppUtil.newBuilder("getADcParams ").append(params.dcL).toString());
		// Produces the three-field session prefix "u_id=..&u_dc_l=..&u_dc_s=.." that the other
		// session-bound builders also assemble inline.
		return "u_id="+UserSession.userId+"&u_dc_l="+params.dcL+"&u_dc_s="+params.dcS;
	}
	public String adcParamsWith(String plus)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		if(dcParams==null) return null;
		
		Log.v("test",AppUtil.newBuilder("getADcParams param").append(dcParams.dcL).toString());
		String param="";
		param="u_id="+UserSession.userId+"&u_dc_l="+dcParams.dcL+"&u_dc_s="+dcParams.dcS;
		// plus is appended after an "&" as given. For example, plus "page=2" gives
		// "u_id=..&u_dc_l=..&u_dc_s=..&page=2".
		param=AppUtil.concat(param,"&",plus);
		return param;
	}
	
	public String memberTypeQuery(int type)
	{
		String param = "";// = u_id=xxx&u_dc_l=xxx&u_dc_s=xxx
		DcParams dcParams=UserSession.getDcParams(context);
		if(dcParams==null) return null;
		String userId=UserSession.userId;
		String u_id="u_id=";
		param=AppUtil.concatBuilder(param, u_id).append(userId).toString();
		String dc_l="&u_dc_l=";
		param=AppUtil.concatBuilder(param, dc_l).append(dcParams.dcL).toString();
		String dc_s="&u_dc_s=";
		param=AppUtil.concatBuilder(param, dc_s).append(dcParams.dcS).toString();
		String m_type="&m_type=";
		// The int type becomes the last field, so type 3 ends the string with "&m_type=3".
		param=AppUtil.concat(param, m_type,type);
		return param;
	}
	
	public String xlTitleParam(int index)
	{
		String param = "xl_title_p=";
		// Carries no session fields. For example, index 4 yields "xl_title_p=4".
		return AppUtil.concat(param,index);
	}
	
	//************ly userdata**********************************
	public String lyCollectionParams(long id,String name,String content)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		if(dcParams==null) return null;
		String userId=UserSession.userId;
		String param=AppUtil.newBuilder("u_id=").append(userId).append("&u_dc_l=")
						.append(dcParams.dcL)
						.append("&u_dc_s=").append(dcParams.dcS).toString();
		// The fields are ordered as the session prefix, app_flag=ly, c_id, c_name and then
		// c_content. The long id is appended by string concatenation, so it appears in decimal,
		// e.g. "&c_id=15".
		param=AppUtil.concat(param, "&app_flag=ly");
		
		param=param+"&c_id="+id;
		param=AppUtil.concat(param, "&c_name=",name);
		param=AppUtil.concat(param, "&c_content=",content);
		return param;
	}
	public String lyCollectionIdParams(long id)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		if(dcParams==null) return null;
		String param="u_id="+UserSession.userId+"&u_dc_l="+dcParams.dcL
						+"&u_dc_s="+dcParams.dcS;
		// Has the same prefix and app_flag as lyCollectionParams but identifies the item by c_id
		// alone, with no name or content.
		param=AppUtil.concat(param, "&app_flag=ly");
		param=param+"&c_id="+id;
		return param;
	}
	public String submitLyContentParams(String name, String content)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		if(dcParams==null) return null;
		String param=AppUtil.newBuilder("u_id=").append(UserSession.userId).append("&u_dc_l=")
						.append(dcParams.dcL)
						.append("&u_dc_s=").append(dcParams.dcS).toString();
		String app = "&app_flag=ly";
		// Same layout as lyCollectionParams without the c_id field.
		param = AppUtil.concat(param, app);
		String con_name = "&c_name=";
		param = AppUtil.concat(param, con_name, name);
		String con_content = "&c_content=";
		param = AppUtil.concat(param, con_content, content);
		return param;
	}
	
	//**************user information*****************************
	public String userSelfUrl(String userId)
	{
		String url="/bzpp/user/QueryUserSelf";
		// The u_id query is placed directly in the URL, e.g. "/bzpp/user/QueryUserSelf?u_id=9",
		// before baseUrl is prepended.
		url=AppUtil.concat(url,"?u_id=",userId);
		return AppUtil.appendPair(new StringBuilder(),baseUrl,url);
	}
	
	public String subListUrl(){
		String url="/xl/QuerySubList";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
}

	public String queryCollectionAUrl(){
		String url="/mdss/collection/QueryACollection";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String deleteCollectionUrl(){
		String url="/mdss/collection/DeleteCollection";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String updateCollectionUrl(){
		String url="/mdss/collection/UpdateCollection";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String submitCollectionUrl(){
		String url="/mdss/collection/SubmitCollection";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String xlListUrl(){
		String url="/xl/QueryXlList";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryArticleZanLyUrl(){
		String url="/bzpp/user/ly/QueryArticZanLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryRefuseNoteLyUrl(){
		String url="/bzpp/user/ly/QueryRefuseNoteLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String queryArticleByPlLyUrl(){
		String url="/bzpp/user/ly/QueryArticByPlLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryPracticeCtHistoryLyUrl(){
		String url="/bzpp/user/ly/QueryPracticeCtHistoryLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String queryArticleALyUrl(){
		String url="/bzpp/user/ly/QueryAArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryPracticeALyUrl(){
		String url="/bzpp/user/ly/QueryAPracticeLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String articleZanLyUrl(){
		String url="/bzpp/user/ly/ArticZanLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String articlePlLyUrl(){
		String url="/bzpp/user/ly/ArticPlLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryArticlePlLyUrl(){
		String url="/bzpp/user/ly/QueryArticPlLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String practiceCommentsUrl(){
		String url="/bzpp/user/PracticePl";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryPracticeCommentsUrl(){
		String url="/bzpp/user/QueryPracticePl";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String updateArticlePlUrl(){
		String url="/bzpp/user/UpdateArticPl";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String queryUserSharesUrl(){
		String url="/bzpp/user/QueryUserSelfShare";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String submitFkUrl()
	{
		String url="/bzpp/user/SubmitFk";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;	
	}
	
	public String sysNoteUrl()
	{
		String url="/bzpp/user/QuerySysNote";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String sysFaqUrl()
	{
		String url="/bzpp/user/QuerySysFaq";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String singleSysNoteUrl()
	{
		String url="/bzpp/user/QuerySingleSysNote";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String singleSysFaqUrl()
	{
		String url="/bzpp/user/QuerySingleSysFaq";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String upCollectionUrl()
	{
		String url="/bzpp/user/UpCollection";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;	
	}

	public String submitPlParams(String articleId,String plPId,String articleType,String plOType,String plType,String plContent)
	{
		DcParams dcParams=UserSession.getDcParams(context);
		// The session prefix and all six fields are needed, so the method returns null when
		// DcParams are unavailable.
		if(dcParams==null) return null;
		String param=AppUtil.newBuilder("u_id=").append(UserSession.userId).append("&u_dc_l=")
						.append(dcParams.dcL)
						.append("&u_dc_s=").append(dcParams.dcS).toString();
		String a_id="&a_id=";
		param=AppUtil.concat(param, a_id,articleId);
		String p_id="&p_id=";
		param=AppUtil.concat(param, p_id,plPId);
		String a_type="&a_type=";
		param=AppUtil.concat(param, a_type,articleType);
		String o_type= "&o_otype=";
		param=AppUtil.concat(param, o_type,plOType);
		String p_type="&p_ptype=";
		param=AppUtil.concat(param, p_type,plType);
		String plcontent = "&pl_content=";
		// Only plContent is passed through AppUtil.formEncode; articleId, plPId and the type
		// values are inserted as given. The keys o_otype and p_ptype are what the request carries.
		param=AppUtil.concat(param, plcontent,AppUtil.formEncode(plContent));
		
		return param;
	}
	
	public String singleArticleLyUrl(){
		String url="/bzpp/user/ly/QuerySingleArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String updateArticleLyUrl(){
		String url="/bzpp/user/ly/UpdateArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String selfArticlesLyUrl(){
		String url="/bzpp/user/ly/QuerySelfArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String practiceHistoryLyUrl(){
		String url="/bzpp/user/ly/QueryPracticeHistoryLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String singlePracticeLyUrl(){
		String url="/bzpp/user/ly/QuerySinglePracticeLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String staticSinglePracticeLyUrl(){
		String url="/bzpp/user/ly/StaticSinglePracticeLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String submitPracticeLyUrl(){
		String url="/bzpp/user/ly/SubmitPracticeLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String updatePracticeAnswerLyUrl(){
		String url="/bzpp/user/ly/UpdatePracticeAnswerLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String deleteArticleLyUrl(){
		String url="/bzpp/user/ly/DeleteArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String deleteDbFileUrl(){
		String url="/bzpp/user/DeleteDbFile";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}

	public String deleteSinglePracticeLyUrl(){
		String url="/bzpp/user/ly/DeleteSinglePracticeLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String writeUrl()
	{
		String url="/bzpp/user/QueryWrite";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	public String validateMbbUrl(String code,String mobile,String u_id,int type)
	{
		String url="/bzpp/user/ValidateMbb";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		// The query is built into the URL: v_code and mobile first, then ru and ut. The int type
		// is appended in decimal, e.g. "&ut=1".
		url=AppUtil.buildString(url, "?v_code=",code,"&mobile=",mobile).toString();
		url=url+"&ru="+u_id;
		url=url+"&ut="+type;
		return url;
	}
	
	public String validateCodeDoLyUrl(String code,String mobile,String u_id)
	{
		String url="/bzpp/user/ly/ValidateCodeDoLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		// Builds the same query as validateMbbUrl but without the ut field; the ru pair is added
		// through appendPair on the builder.
		StringBuilder builder=AppUtil.buildString(url, "?v_code=",code,"&mobile=",mobile);
		url=AppUtil.appendPair(builder, "&ru=",u_id);
		return url;
	}
	
	public String submitArticleLyUrl(){
		String url="/bzpp/user/ly/SubmitArticLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public String submitPracticeAnswerLyUrl(){
		String url="/bzpp/user/ly/SubmitPracticeAnswerLy";
		url=AppUtil.appendPair(new StringBuilder(),baseUrl,url);
		return url;
	}
	
	public static void loadImage(ImageView imgView,String url,StatusListener listener)
	{
		// onStart runs on the caller's thread before the worker thread exists. The method then
		// returns without waiting for the image.
		listener.onStart();
		BitmapViewUpdateHandler handler = new BitmapViewUpdateHandler(listener,imgView);
		Thread loadingThread = new BitmapFetchThread(url,handler);
		loadingThread.start();
	}
	
	public static void loadCodeImage(ImageView imgView,String url,StatusListener listener)
	{
		Log.v("test", "img code url "+url);
		listener.onStart();
		// Follows the same pattern as loadImage but pairs BitmapViewHandler with BitmapLoadThread.
		BitmapViewHandler handler = new BitmapViewHandler(listener,imgView);
		Thread loadingThread = new BitmapLoadThread(url,handler);
		loadingThread.start();
	}
	

	
	
	public static Bitmap getOrgBitmapByUrl(String url)
	{
		AppUtil.logVerbose("getOrgBitmapByUrl ", url, "test");
		Bitmap image=null;
		try 
		{		   
			URL picUrl = new URL(url);   
			// No cookie is sent and the connection's default timeouts apply. Any exception,
			// including a malformed URL or an HTTP error status, produces null.
			HttpURLConnection connection = (HttpURLConnection) picUrl.openConnection();   
			String type="application/x-www-form-urlencoded; charset=utf-8";
			connection.setRequestProperty("Content-Type", type);
			InputStream in = connection.getInputStream();
			// BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
			// a null result can also come from a successful request.
			image = BitmapFactory.decodeStream(in);
			in.close();
			return image;
		} 
		catch (Exception e) 
		{
			return null;
		}
	}
	
	public static Bitmap getOrgBitmapByUrlWithCookie(String urlstr)
	{
		Bitmap bitmap = null;
		try 
		{		   
			URL url = new URL(urlstr);   
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();   
			String type="application/x-www-form-urlencoded; charset=utf-8";
			connection.setRequestProperty("Content-Type", type);
			
			// The cookie is sent only once an earlier response has set it; the first request goes
			// out without one.
			if(sessionCookie.length()>0)
			{
				connection.setRequestProperty("cookie",sessionCookie);
			}
			
			InputStream in = connection.getInputStream(); 
			
			// The header is read after getInputStream, when the response headers are available.
			String cookieval = connection.getHeaderField("set-cookie");    //这里就是获得服务器端返回的sessionid
			if (cookieval != null)
			{
				// Keeps only the name=value pair, so "SID=abc; Path=/" is stored as "SID=abc" and
				// replaces the previous value for every instance.
				sessionCookie= cookieval.split(";")[0];
				Log.v("test","sid updated");
			}
			   
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (Exception e) 
		{
		
		}
		
		// Exceptions are swallowed above, so failure simply leaves bitmap null.
		return bitmap;
	}
	
	public String fetchWithRetry(String url)
	{
		String res;
		// Makes two GET attempts against the same url. The url was already built from this
		// instance's baseUrl, so a retry never reaches the other host.
		res=httpGet(url);
		if(res==null)
		{
			Log.v("test", "failed once"+url);
			
			//second
			res=httpGet(url);
			if(res==null) 
			{
				// After both attempts fail, the static switch toggles 0 to 1 or 1 to 0. Only
				// ApiClients constructed later pick up the new host, and a further double failure
				// switches back.
				if(hostSwitch==1) hostSwitch=0;
				else hostSwitch=1;
				
				return null;
			}
		}
		return res;
	}
	

	public String fetchWithBackup(String url,String param)
	{
		// Makes two identical POST attempts with no host switch, unlike fetchWithFallback.
		String res=httpPost(url,param);
		if(res==null)
		{
			res=httpPost(url,param);
		}
		return res;
	}
	
	public String fetchWithFallback(String url,String param,String backupParam)
	{
		String res=httpPost(url,param);
		if(res==null)
		{
			if(backupParam!=null)
				res=httpPost(url,backupParam);
			
			if(res==null)
			{
				if(hostSwitch==1) hostSwitch=0;
				else hostSwitch=1;
				return null;
			}
		}
		return res;
	}
	public String httpGet(String url)
	{
		String ret=null;
		try
		{
			Log.v("test","xxx "+url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		    String type="application/x-www-form-urlencoded; charset=utf-8";
			connection.setRequestProperty("Content-Type", type);
			
			// Each limit is 5000 ms, for connecting and for every read, so a stalled server causes
			// a null result rather than hanging the caller.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			

			// HttpURLConnection throws IOException for error status codes, so a 4xx or 5xx
			// response ends up in the catch block and yields null.
			InputStream in =connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuffer sb = new StringBuffer();
			String line = null;
			try
			{
				// readLine strips line terminators, so a body "a\nb" comes back as "ab". Use
				// httpGetLines when the line breaks matter.
				while((line=reader.readLine()) != null)
				{
					sb.append(line);
				}

				ret=sb.toString();
			}
			finally
			{
				// The stream is closed in finally even if a read throws midway; ret stays null in
				// that case.
				in.close();
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
		
		return ret;
		
	}
	
	public final String httpGetWithCookie(String url)
	{
		String ret=null;
		try
		{
			Log.v("getStrByUrlOnceS","xxx "+url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		    String type="application/x-www-form-urlencoded; charset=utf-8";
			connection.setRequestProperty("Content-Type", type);
			
			// Behaves like httpGet but sends the shared sessionCookie when it is non-empty and
			// stores any new set-cookie value.
			if(sessionCookie.length()>0)
			{
				connection.setRequestProperty("cookie",sessionCookie);
			}
			
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			InputStream in =connection.getInputStream();
			
			String cookieval = connection.getHeaderField("set-cookie");    //这里就是获得服务器端返回的sessionid
			if (cookieval != null)
			{
				// The same trimming as in getOrgBitmapByUrlWithCookie applies, so cookies from
				// image and text requests overwrite each other in the one static field.
				sessionCookie= cookieval.split(";")[0];
				Log.v("test","sid updated");
			}
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuffer sb = new StringBuffer();
			String line = null;
		    while((line=reader.readLine()) != null)
		    {
		    	sb.append(line);
		    }
		    ret=sb.toString();
		    in.close();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
			Log.v("test", "getStringByUrlS err");
		}
		
		return ret;
	}
	public String httpPost(String actionUrl, String param)
	{
		Log.v("test","post server:"+actionUrl);
		Log.v("test","post param: <hidden>");
		
		try
		{
			URL url = new URL(actionUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection == null)
                return null;
 
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // The method is POST and both input and output are enabled, so the body is the raw
            // param string with no other encoding applied here.
            connection.setRequestMethod("POST");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("Charsert", "UTF-8");
            connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
 
            DataOutputStream os = new DataOutputStream(connection.getOutputStream());
            // getBytes uses the platform default charset. A null param throws inside the try and
            // yields null.
            byte[] data = param.getBytes();
            os.write(data, 0, data.length);
            os.flush();
            os.close();
            

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuffer sb = new StringBuffer();
			String line = null;
		    // As in httpGet, line terminators are dropped from the response body.
		    while((line=reader.readLine()) != null)
		    {
		    	sb.append(line);
		    }
		    reader.close();
		    
		    return sb.toString();
		    
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	
		return null;
	}
	public String httpGetLines(String url)
	{
		String ret=null;
		try
		{
			Log.v("test","xxx "+url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		    String type="application/x-www-form-urlencoded; charset=utf-8";
			connection.setRequestProperty("Content-Type", type);
			
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			

			InputStream in =connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuffer sb = new StringBuffer();
			String line = null;
		    // Appends "\n" after every line, including the last. For example, "a\r\nb" becomes
		    // "a\nb\n".
		    while((line=reader.readLine()) != null)
		    {
		    	sb.append(line);
		    	sb.append("\n");
		    }

		    ret=sb.toString();
		    in.close();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
		
		return ret;
		
	}
	
	public String uploadFile(String actionUrl, String path)
	{  
        try 
        {  
        	URL url = new URL(actionUrl); 
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(); 
            
            if (connection == null)
                return null;
            
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Chunked streaming with a 1048576-byte chunk lets the file be sent without knowing
            // its length. The 8000 ms timeouts are longer than the 5000 ms used for plain
            // requests.
            connection.setChunkedStreamingMode(1*1024*1024);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("Charsert", "UTF-8");
            connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
            
            
            File sourceFile = new File(path); 
            String name=sourceFile.getName();
            
            // The file name from the path goes into both a Content-Type parameter and a "filename"
            // header. The body itself is the file's raw bytes.
            connection.setRequestProperty("Content-Type", "multipart/form-data;file="+name);
            connection.setRequestProperty("filename",name);
 
            DataOutputStream os = new DataOutputStream(connection.getOutputStream());
            // The output stream is opened first, so a missing file fails after the connection
            // starts; the FileNotFoundException is caught below and the method returns null.
            DataInputStream in = new DataInputStream(new FileInputStream(sourceFile));
            byte[] buf = new byte[1024];
            int len = 0;
            try
            {
                // Copies in 1024-byte reads until read returns -1. The finally block closes the
                // file even if a write throws.
                while((len = in.read(buf)) != -1)
                	os.write(buf,0,len);
            }
            finally
            {
                in.close();
            }
            
            os.flush();
            os.close();
            
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuffer sb = new StringBuffer();
			String line = null;
		    while((line=reader.readLine()) != null)
		    {
		    	sb.append(line);
		    }
		    reader.close();

		    return sb.toString();
        } 
        catch (Exception e) 
        {  
            e.printStackTrace();  
        }
        
        return null;  
    }  
	
	public String fetchWithSessionRetry(String url)
	{
		String res;
		// Makes two cookie-aware GET attempts. Unlike fetchWithRetry, a double failure leaves
		// hostSwitch unchanged.
		res=httpGetWithCookie(url);
		if(res==null)
		{
			Log.v("getStringByUrlSession", "failed once"+url);
			//second
			res=httpGetWithCookie(url);
			if(res==null) 
			{
				return null;
			}
		}
		return res;	
	}

}
