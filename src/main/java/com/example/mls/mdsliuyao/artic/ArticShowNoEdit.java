/*
 * Shows another user's article read-only, with liking and commenting. onCreate checks the id, the
 * a_utime threshold and the author extras, shows the counts, and fills the content from a cached
 * JSON copy when it is fresh enough, or else fetches it. Four request ids share onPairFound:
 * fetch, like, comment submit, and a write-status query that runs at the end of onCreate whenever
 * the user is logged in. The fetched status lands in AppSharedState.writeStatusValue and is
 * checked by submitComment, a like reply with r_code 12 sets commentBlocked, which stops later
 * likes, and onResume applies comment changes left in AppState by other screens.
 */
package com.example.mls.mdsliuyao.artic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.ui.common.widget.toast.ToastUtils;

import app.analysis.net.AppState;
import app.analysis.net.LookupActivity;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.artic.popup.ArticNoEditClickListener;
import app.artic.popup.ArticShowNoEditFinishClickListener;
import app.artic.popup.ArticShowNoEditLikeClickListener;
import app.artic.popup.ArticShowNoEditLiuyaoClickListener;
import app.artic.popup.ArticShowNoEditCommentClickListener;
import app.artic.popup.ArticShowNoEditSubmitClickListener;
import app.belvabex.LiuYaoState;
import app.ui.listeners.AppSharedState;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ArticShowNoEdit extends LookupActivity {
    /**
     * Ids passed to startPairResolve and startPairResolveAlt and matched in onPairFound; they must
     * stay distinct.
     */
    public int fetchRequest = 0;
    public int likeRequest = 1;
    public int submitRequest = 2;
    public int writeRequest = 3;

    public TextView titleTv;
    public TextView contentTv;

    public TextView styleTv;

    public TextView authorTv;
    /**
     * Shows articleTime from the Intent, not the article's a_time.
     */
    public TextView authorTimeTv = null;

    public TextView commentClickTv;
    public EditText commentInput;

    public ImageView likeClickIv;
    public ImageView commentClickIv;

    public TextView likeCountTv;
    public TextView likeUsersTv;

    public TextView plCountTv;

    public TextView noteTv;
    public TextView notePpTv;

    /**
     * Filled from the cached or fetched article; lyStr decides in showNote whether the form link
     * is visible.
     */
    public String lyParam = "";
    public String lyStr = "";

    public int articleId = -1;
    /**
     * From the a_utime extra; it must be at least 0 to load, it serves as the cache freshness
     * threshold, and it is the time shown by showAuthorTime.
     */
    public long articleTime = -1;

    /**
     * Both must be non-empty for loading to continue, and userName is shown in authorTv.
     */
    public String userName = null;
    public String userIdentity = null;
    public int plCount = 0;

    /**
     * Set only when a like reply carries r_code 12, and read only by sendLike, where it stops
     * further like requests while this activity lives.
     */
    public boolean commentBlocked = false;
    /**
     * Holds the trimmed and capped text of the most recent submit.
     */
    public String commentText;

    /**
     * -1 when the a_zan extra is missing; showLikeCount handles that value.
     */
    public int likeCount = 0;

    public static void finishShow(ArticShowNoEdit edit) {
        edit.finish();
    }

    public static void callSendLike(ArticShowNoEdit edit) {
        edit.sendLike();
    }

    public static void callOpenLikeUserList(ArticShowNoEdit edit) {
        edit.openLikeUserList();
    }

    public static void callOpenCommentList(ArticShowNoEdit edit) {
        edit.openCommentList();
    }

    public static void callSubmitComment(ArticShowNoEdit edit) {
        edit.submitComment();
    }

    /**
     * Uses the same getArtPath key as ArticShow, so both activities read and write one cache file
     * per article id. Errors are printed and not rethrown.
     */
    public final void writeCacheFile(String resultText){
        StoragePaths pathExtractor = new StoragePaths();
        String path = pathExtractor.getArtPath( "" + articleId);

        Log.v("test","writeStringToFile:"+path);

        File file=new File(path);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream  fos=new FileOutputStream (file);
            OutputStreamWriter writer = new OutputStreamWriter(fos);
            try {
                writer.write(resultText);
            } finally {
                writer.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artic_show_no_edit);

        titleTv = (TextView) this.findViewById(R.id.artic_show_title_tv);
        contentTv = (TextView) this.findViewById(R.id.artic_show_content_tv);
        noteTv = (TextView) this.findViewById(R.id.practice_show_bz_tv);

        notePpTv = (TextView) this.findViewById(R.id.practice_show_bz_pp_tv);
        styleTv = (TextView) this.findViewById(R.id.artic_show_style_tv);
        TextView addTimeTv = (TextView) this.findViewById(R.id.artic_show_atime_tv);
        TextView refreshTimeTv = (TextView) this.findViewById(R.id.artic_show_utime_tv);
        authorTv = (TextView) this.findViewById(R.id.artic_show_author_tv);
        authorTimeTv = (TextView) this.findViewById(R.id.artic_show_autime_tv);

        ImageView titleBackIv = (ImageView) this.findViewById(R.id.activity_artic_show_title_back_iv);

        contentTv.setTextIsSelectable(true);

        likeCountTv = (TextView) this.findViewById(R.id.artic_show_content_zan_count_tv);
        TextView likeUsersBtn = (TextView) this.findViewById(R.id.artic_show_content_zan_users_tv);
        likeUsersTv = (TextView) this.findViewById(R.id.artic_show_content_zan_usershow_tv);
        plCountTv = (TextView) this.findViewById(R.id.artic_show_content_pl_count_tv);

        commentInput = (EditText) this.findViewById(R.id.artic_pl_input_et);
        commentClickTv = (TextView) this.findViewById(R.id.artic_pl_input_click_tv);

        commentClickIv = (ImageView) this.findViewById(R.id.artic_show_content_pl_click_iv);

        likeClickIv = (ImageView) this.findViewById(R.id.artic_show_content_zan_click_iv);
        likeClickIv.setOnClickListener(new ArticNoEditClickListener(this));

        likeUsersTv.setOnClickListener(new ArticShowNoEditLikeClickListener(this));

        commentClickIv.setOnClickListener(new ArticShowNoEditCommentClickListener(this));

        commentClickTv.setOnClickListener(new ArticShowNoEditSubmitClickListener(this));

        notePpTv.setOnClickListener(new ArticShowNoEditLiuyaoClickListener(this));

        titleBackIv.setOnClickListener(new ArticShowNoEditFinishClickListener(this));

        final Intent intent = this.getIntent();

        if (intent != null) {
            // Unlike ArticShow, no list index is required, and the counts are read before the id
            // is checked.
            this.articleId = intent.getIntExtra("a_id", -1);

            this.plCount = intent.getIntExtra("a_pl", -1);
            this.likeCount = intent.getIntExtra("a_zan", -1);

            if (articleId >= 0) {
                this.articleTime = intent.getLongExtra("a_utime", -1);

                // Loading also needs a non-negative time, since it is both the cache threshold and
                // the displayed author time.
                if (articleTime >= 0) {
                    this.userName = intent.getStringExtra("u_name");

                    if(userName != null && userName.length() >= 1){
                        this.userIdentity = intent.getStringExtra("u_id");

                        String nameMixture;

                        // Short-circuiting means u_pnumber is read only when u_id is non-empty;
                        // nameMixture is assigned inside the condition. Example: u_name "A" with
                        // u_pnumber "5" shows "A(5)".
                        if(userIdentity != null && userIdentity.length() >= 1
                                && (nameMixture = intent.getStringExtra("u_pnumber")) != null && nameMixture.length() >= 1){
                            this.authorTv.setText(userName + "(" + nameMixture + ")");

                            // The counts are shown before any content loads, so they appear even
                            // while a fetch is pending.
                            showLikeCount();

                            showCommentCount();

                            String str = null;
                            boolean fetch = true;

                            // Read the cached article, if one was saved before
                            StoragePaths pathExtractor = new StoragePaths();
                            String path = pathExtractor.getArtPath( "" + articleId);

                            File file=new File(path);
                            try{
                                if(file.exists()){
                                    FileInputStream inputStream = new FileInputStream(file);
                                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                                    BufferedReader reader = new BufferedReader(inputStreamReader);
                                    String line;
                                    str="";
                                    // Lines are joined without separators, which JSON parsing
                                    // tolerates because line breaks between tokens are whitespace.
                                    while((line = reader.readLine())!=null){
                                        str += line;
                                    }
                                    inputStream.close();
                                    if(str.length()==0){
                                        str=null;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                str=null;
                            }
                            if (str != null) {
                                try {
                                    JSONObject jobj = new JSONObject(str);
                                    // A missing a_utime throws and is caught below, which forces a
                                    // fetch.
                                    long atime = jobj.getLong("a_utime");

                                    // The cache is used only when it is not older than the given time
                                    if (atime < this.articleTime) {
                                        fetch = true;
                                    } else {
                                        // All keys are read before any view changes, so a missing
                                        // title, content, type or time leaves the views untouched
                                        // and falls back to the network.
                                        String title = jobj.getString("a_title");
                                        String content = jobj.getString("a_content");
                                        int atype = jobj.getInt("a_type");
                                        long time = jobj.getLong("a_time");
                                        lyStr = jobj.getString("ly_str");
                                        lyParam = jobj.getString("ly_param");

                                        fetch = false;

                                        // The author time comes from the Intent value, matching
                                        // what the fetch path shows.
                                        showAuthorTime(this.articleTime);
                                        styleTv.setText("");

                                        showNote();

                                        titleTv.setText(title);
                                        contentTv.setText(content);
                                    }
                                } catch (Exception e) {
                                    fetch = true;
                                    e.printStackTrace();
                                }
                            }

                            // The fetch sends only the article id; the reply is handled in the
                            // fetchRequest branch.
                            if (fetch) {
                                String url = helper.singleArticleLyUrl();
                                String encodedParamStr = "a_id=" + articleId;

                                this.startPairResolve(fetchRequest, url, encodedParamStr, "");
                            }
                        } else {
                            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
        }

        // This runs whether or not the extras were valid. The shared status is reset to 0 before
        // the query, so a value left by an earlier screen cannot block submitComment while the
        // reply is pending.
        if(UserSession.isLoggedIn(this)) {
            AppSharedState.writeStatusValue = 0;

            String sidText = "u_id=" + UserSession.userId;
            String url = helper.writeUrl();

            this.startPairResolveAlt(writeRequest, url, sidText);
        }
    }

    /**
     * Time is taken as milliseconds since the epoch and formatted in the device's time zone.
     */
    public final void showAuthorTime(long time){
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        String timeText = "" + dateStr;
        authorTimeTv.setText(timeText);
    }

    /**
     * Static so ArticShow can reuse it. The form starts only when LiuYaoState.fromJson accepts
     * lyParam, and the three shared LiuYaoState fields are reset first so the form does not start
     * with an earlier record's flags.
     */
    public static void showLiuyaoFormList(Activity activity, String lyParam){
        if(LiuYaoState.fromJson(lyParam)){
            LiuYaoState.hasSaved = false;
            LiuYaoState.isEditing = false;
            LiuYaoState.recordId = 0;
            AppUtil.startActivity(activity, ShowLiuYaoForm.class);
        }else {
            ToastUtils.showToast(activity,"");
        }
    }

    public final void openLikeUserList(){
        Intent myIntent = new Intent(this, ZanUserList.class);
        myIntent.putExtra("a_id",articleId);
        this.startActivity(myIntent);
    }

    public final void openCommentList(){
        Intent myIntent = new Intent(this, ArticPlList.class);
        myIntent.putExtra("a_id",articleId);
        this.startActivity(myIntent);
    }

    /**
     * Stops unless requireLogin passes and no earlier like reply set commentBlocked; otherwise it
     * sends the id wrapped by adcParamsWith under likeRequest.
     */
    public final void sendLike(){
        if(!UserSession.requireLogin(ArticShowNoEdit.this)){
            return;
        }

        if(this.commentBlocked){
            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = helper.articleZanLyUrl();
        String encodedParamStr = helper.adcParamsWith("a_id=" + articleId);

        this.startPairResolve(likeRequest, url, encodedParamStr, "");
    }

    /**
     * Checks run in order: login, a shared write status of 2, login again, then the text itself.
     * Empty or whitespace-only input is dropped silently. Example: 1000 characters after trimming
     * are cut to the first 800 and form-encoded, and a null result from adcParamsWith shows a
     * toast instead of sending.
     */
    public final void submitComment(){
        if(!UserSession.requireLogin(ArticShowNoEdit.this)){
            return;
        }

        if(AppSharedState.writeStatusValue == 2){
            ToastUtils.showToast(this,"");

            return;
        }

        if(!UserSession.requireLogin(ArticShowNoEdit.this)){
            return;
        }

        commentText = commentInput.getEditableText().toString();

        if(commentText == null){
            return;
        }

        commentText = commentText.trim();
        if(commentText.length() < 1){
            return;
        }

        if(commentText.length() > 800){
            commentText = commentText.substring(0, 800);
        }

        String paramText = "a_id=" + articleId + "&pl_content=" + AppUtil.formEncode(commentText);

        String encodedParamStr = helper.adcParamsWith(paramText);
        String url = helper.articlePlLyUrl();

        if(encodedParamStr == null) {
            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        this.startPairResolve(submitRequest, url, encodedParamStr, "");
    }

    /**
     * When lyStr is empty the form link is hidden, which also removes its click target, and noteTv
     * keeps its layout text.
     */
    public final void showNote() {
        if (lyStr != null && lyStr.length() > 0) {
            noteTv.setText(lyStr);
            notePpTv.setText("");
            notePpTv.setVisibility(View.VISIBLE);
        } else {
            notePpTv.setVisibility(View.GONE);
        }
    }

    public final void showCommentCount(){
        plCountTv.setText("" + plCount);
    }

    /**
     * The two checks overlap at 0: the count shows "0" and the users label is shown and then
     * hidden. For -1 the count text is left unchanged and the label is hidden, so the label stays
     * visible only for a count of at least 1.
     */
    public final void showLikeCount() {
        if(this.likeCount >= 0){
            this.likeCountTv.setText("" + likeCount);
            this.likeUsersTv.setVisibility(View.VISIBLE);
        }

        if(this.likeCount <= 0){
            this.likeUsersTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyFound(int requestId) {

    }

    @Override
    public void onPairFound(int requestId) {
        // A successful fetch fills the views, shows the Intent time and caches the raw reply for
        // the next open.
        if(requestId == fetchRequest){
            Log.v("test",this.getResult());
            try {
                JSONObject jobj = new JSONObject(this.getResult());

                int ecode = jobj.getInt("r_code");
                if(ecode == 0){

                    String title = jobj.getString("a_title");
                    String content = jobj.getString("a_content");
                    int atype = jobj.getInt("a_type");
                    long time = jobj.getLong("a_time");
                    lyStr = jobj.getString("ly_str");
                    lyParam = jobj.getString("ly_param");

                    this.titleTv.setText(title);

                    this.contentTv.setText(content);
                    showAuthorTime(this.articleTime);

                    showNote();

                    writeCacheFile(this.getResult());
                }else{
                    Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A successful like raises the local count by one instead of fetching it again, and sets
        // AppState.zanRefreshCode to 1 for other screens to read.
        if(requestId == likeRequest){
            Log.v("test",this.getResult());
            try {
                JSONObject jobj = new JSONObject(this.getResult());

                int ecode = jobj.getInt("r_code");
                if(ecode == 0){
                    this.likeCount++;
                    showLikeCount();

                    AppState.zanRefreshCode = 1;

                    Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                }else{
                    if(!UserSession.handleErrorCode(ecode,this)){
                        // Code 12 is handled only when handleErrorCode leaves it unhandled; it
                        // then blocks further likes.
                        if(ecode == 12){
                            ArticShowNoEdit.this.commentBlocked = true;
                            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.showError(e,this, "", Toast.LENGTH_SHORT);
            }
        }

        // On success the input is cleared and both the local plCount and the shared
        // AppState.commentCount go up by one.
        if(requestId == submitRequest){
            String resultText = this.getResult();
            AppUtil.logVerbose("onPlSucced:", resultText, "test");

            try {
                JSONObject jobj = new JSONObject(resultText);

                int ecode = jobj.getInt("r_code");
                if(ecode == 0){
                    Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();

                    AppState.commentCount++;
                    commentInput.setText("");

                    this.plCount++;

                    this.plCountTv.setText("" + this.plCount);
                }else{
                    // Errors go only to handleErrorCode; there is no fallback toast here.
                    UserSession.handleErrorCode(ecode,this);
                }
            } catch (Exception e) {
                AppUtil.showError(e,this, "", Toast.LENGTH_SHORT);
            }
        }

        // A successful status query stores u_state for submitComment; any other r_code leaves the
        // 0 set in onCreate.
        if(requestId == writeRequest){
            String resultText = this.getResult();

            AppUtil.logVerbose("onGetWriteSucced:", resultText, "test");

            try {
                JSONObject jobj = new JSONObject(resultText);

                int ecode = jobj.getInt("r_code");
                if(ecode == 0){
                    AppSharedState.writeStatusValue = jobj.getInt("u_state");
                }
            } catch (Exception e) {
                AppUtil.showError(e,this, "", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onKeyNotFound(int requestId) {

    }

    @Override
    public void onPairNotFound(int requestId) {
        Toast.makeText(ArticShowNoEdit.this, "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after onCreate too. Pending counts from other screens are applied once and reset to 0,
     * so they are not added again. Example: plCount 5 with 2 added and 1 removed shows 6.
     */
    @Override
    public void onResume() {
        super.onResume();

        int pendingAdd = AppState.pendingCommentAdded;
        if(pendingAdd > 0){
            plCount += pendingAdd;
            AppState.pendingCommentAdded = 0;
            showCommentCount();
        }

        int pendingRemove = AppState.pendingCommentRemoved;
        if(pendingRemove > 0){
            plCount -= pendingRemove;
            AppState.pendingCommentRemoved = 0;
            showCommentCount();
        }
    }
}
