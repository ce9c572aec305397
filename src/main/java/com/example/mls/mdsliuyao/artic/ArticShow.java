/*
 * Shows one article, chosen by the id and list index passed in the Intent, and lets its owner open
 * the like list, the comment list and the form from its ly_param, or delete the article. onCreate
 * first tries a cached JSON copy stored under the article id, and uses it only when its a_utime is
 * not older than the a_utime extra; otherwise it sends a fetch request through startPairResolve.
 * Replies come back to onPairFound, which tells a fetch from a delete by the request id, fills the
 * views and rewrites the cache. Listener classes in another package reach the activity through the
 * static call* and deleteArtic helpers, and the delete path runs from the confirm dialog into
 * deleteArtic and ends in the saveRequest branch.
 */
package com.example.mls.mdsliuyao.artic;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AppState;
import app.analysis.net.LookupActivity;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.artic.popup.ArticBottomMenu;
import app.artic.popup.ArticShowBottomDeleteListener;
import app.artic.popup.ArticShowDeleteDialogListener;
import app.artic.popup.ArticShowLikeClickListener;
import app.artic.popup.ArticShowFinishClickListener;
import app.artic.popup.ArticShowRefreshClickListener;
import app.artic.popup.ArticShowCommentClickListener;
import app.artic.popup.ArticShowLiuyaoClickListener;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ArticShow extends LookupActivity {
    /**
     * Request ids are passed to startPairResolve and compared in onPairFound and onPairNotFound to
     * tell the replies apart, so the two values must stay distinct.
     */
    public int fetchRequest = 0;
    public int saveRequest = 1;

    public TextView titleTv;
    public TextView contentTv;
    public TextView addTimeTv;
    public TextView styleTv;

    public TextView commentCountTv;
    public TextView likeCountTv;
    public TextView likeUsersTv;

    /**
     * A value of -1 means no valid article; onCreate loads only when a_id is at least 0, and the
     * id also keys the cache file and the request parameters.
     */
    public int articleId = -1;
    /**
     * The list position from a_index; it must be at least 0 before anything loads, and it is
     * handed to EditArtic and to AppState.index after a delete.
     */
    public int index = -1;
    public int articType = -1;
    /**
     * Freshness threshold from the a_utime extra: a cached copy whose own a_utime is smaller than
     * this is thrown away and the article is fetched again.
     */
    public long articTime = -1;
    public TextView noteTv;
    public TextView notePpTv;
    public String lyStr = "";
    /**
     * Filled from the article JSON, cached or fetched, and passed unchanged to showLiuyaoFormList.
     */
    public String lyParam = "";

    /**
     * Both counts come from Intent extras and are -1 when an extra is missing.
     */
    public int zanCount = 0;
    public int plCount = 0;


    public ArticBottomMenu popup;
    /**
     * Built once with this activity and reused by every menu that showPopup creates.
     */
    public View.OnClickListener popupClickListener = new ArticShowBottomDeleteListener(this);

    /**
     * These static forwarders let the listener classes call the activity's methods with only the
     * instance in hand.
     */
    public static void finishShow(ArticShow show) {
        show.finish();
    }

    public static void callOpenZanUserList(ArticShow show) {
        show.openZanUserList();
    }

    public static void callOpenCommentList(ArticShow show) {
        show.openCommentList();
    }

    public static void callShowLiuyaoFormList(ArticShow show) {
        show.showLiuyaoFormList();
    }

    public static void callPopupDeleteConfirmDialog(ArticShow show) {
        show.popupDeleteConfirmDialog();
    }

    /**
     * Each call builds a new menu and replaces the earlier reference, then anchors it at the
     * bottom centre of the screen.
     */
    public void showPopup(){
        popup = new ArticBottomMenu(this,popupClickListener);

        // The first child of android.R.id.content is the root of the layout set in onCreate, which
        // serves as the anchor view.
        ViewGroup contentLayout = (ViewGroup) popup.activity.findViewById(android.R.id.content);
        View caluLayout = contentLayout.getChildAt(0);
        popup.popupWindow.showAtLocation(caluLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Writes the text to the same cache path that onCreate reads for the current articleId. Errors
     * are printed and not rethrown, so a failed write does not interrupt the reply handling that
     * calls it.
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
            // Opening a FileOutputStream without append truncates the file, so no part of an
            // older, longer cache stays behind.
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

        setContentView(R.layout.activity_artic_show);

        titleTv = (TextView) this.findViewById(R.id.artic_show_title_tv);
        contentTv = (TextView) this.findViewById(R.id.artic_show_content_tv);
        styleTv = (TextView) this.findViewById(R.id.artic_show_style_tv);
        addTimeTv = (TextView) this.findViewById(R.id.artic_show_atime_tv);
        TextView refreshTimeTv = (TextView) this.findViewById(R.id.artic_show_utime_tv);

        ImageView titleBackIv = (ImageView) this.findViewById(R.id.activity_artic_show_title_back_iv);
        ImageView titleMoreIv = (ImageView) this.findViewById(R.id.activity_artic_show_title_more_iv);

        noteTv = (TextView) this.findViewById(R.id.practice_show_bz_tv);
        notePpTv = (TextView) this.findViewById(R.id.practice_show_bz_pp_tv);

        // Lets the reader select and copy the article body.
        contentTv.setTextIsSelectable(true);

        ImageView plClickIv = (ImageView) this.findViewById(R.id.artic_show_content_pl_click_iv);
        commentCountTv = (TextView) this.findViewById(R.id.artic_show_content_pl_count_tv);
        likeCountTv = (TextView) this.findViewById(R.id.artic_show_content_zan_count_tv);
        likeUsersTv = (TextView) this.findViewById(R.id.artic_show_content_zan_usershow_tv);

        likeUsersTv.setOnClickListener(new ArticShowLikeClickListener(this));

        plClickIv.setOnClickListener(new ArticShowCommentClickListener(this));

        notePpTv.setOnClickListener(new ArticShowLiuyaoClickListener(this));

        titleBackIv.setOnClickListener(new ArticShowFinishClickListener(this));
        titleMoreIv.setOnClickListener(new ArticShowRefreshClickListener(this));

        // Extras read here are ly_str, a_index, a_id, a_pl, a_zan and a_utime; without a usable
        // index and id only a toast is shown.
        final Intent intent = this.getIntent();

        if (intent != null) {
            lyStr = intent.getStringExtra("ly_str");

            // The passed-in ly_str is shown at once, and the ly_str from the cached or fetched
            // article replaces it later.
            if (lyStr != null && lyStr.length() > 0) {
                if (lyStr != null && lyStr.length() > 0) {
                    noteTv.setText(lyStr);
                    notePpTv.setText("");
                }
            }

            index = intent.getIntExtra("a_index", -1);
            if (index >= 0) {
                articleId = intent.getIntExtra("a_id", -1);

                if (articleId >= 0) {
                    plCount = intent.getIntExtra("a_pl", -1);
                    zanCount = intent.getIntExtra("a_zan", -1);
                    articTime = intent.getLongExtra("a_utime", -1);

                    String userToken = UserSession.userId;
                    String sidText = UserSession.userId;

                    commentCountTv.setText("" + plCount);

                    // A count of -1 from a missing extra is not displayed, and the like-users
                    // label is hidden unless at least one like exists, so the list can be opened
                    // only when there is something to show.
                    if(zanCount >= 0){
                        likeCountTv.setText("" + zanCount);
                    }

                    if(zanCount <= 0){
                        likeUsersTv.setVisibility(View.GONE);
                    } else{
                        likeUsersTv.setVisibility(View.VISIBLE);
                    }

                    // Stays true unless the cache is read and every key parsed, so any failure
                    // falls through to a network fetch.
                    boolean notFetch = true;

                    // Read the cached article, if one was saved before
                    StoragePaths pathExtractor = new StoragePaths();
                    String path = pathExtractor.getArtPath( "" + articleId);

                    File file=new File(path);
                    String str=null;
                    try{
                        if(file.exists()){
                            FileInputStream inputStream = new FileInputStream(file);
                            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                            BufferedReader reader = new BufferedReader(inputStreamReader);
                            String line;
                            // Lines are joined without separators; line breaks between JSON tokens
                            // are only whitespace, so the parsed result does not change.
                            str="";
                            while((line = reader.readLine())!=null){
                                str += line;
                            }
                            inputStream.close();
                            if(str.length()==0){
                                str=null;
                            }
                            // the cache is used only when it is not older than the given time
                            if(str!=null && new JSONObject(str).getLong("a_utime")<articTime){
                                str=null;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        str=null;
                    }
                    if (str != null) {
                        try {
                            // Every getter throws on a missing key before notFetch is cleared, so
                            // an incomplete cache still leads to a fetch.
                            JSONObject jobj = new JSONObject(str);
                            String title = jobj.getString("a_title");
                            String content = jobj.getString("a_content");
                            String lyString = jobj.getString("ly_str");
                            lyParam = jobj.getString("ly_param");
                            articType = jobj.getInt("a_type");
                            long atime = jobj.getLong("a_time");

                            // a_time is read as milliseconds since the epoch and formatted in the
                            // device's time zone.
                            String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(atime));
                            String addTimeStr = "" + dateStr;
                            this.addTimeTv.setText(addTimeStr);

                            resetStyle(articType);

                            titleTv.setText(title);
                            contentTv.setText(content);

                            noteTv.setText(lyString);

                            notFetch = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (notFetch) {
                        // The fetch sends only the article id, without the adcParamsWith wrapping
                        // that the delete request uses.
                        String url = helper.singleArticleLyUrl();
                        String encodedParamStr = "a_id=" + articleId;

                        Log.v("test", url + "," + encodedParamStr);

                        this.startPairResolve(fetchRequest, url, encodedParamStr, "");
                    }
                }else{
                    Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openZanUserList(){
        Intent myIntent = new Intent(this,ZanUserList.class);
        myIntent.putExtra("a_id",articleId);
        this.startActivity(myIntent);
    }

    public final void openCommentList(){
        Intent myIntent = new Intent(this,ArticPlList.class);
        myIntent.putExtra("a_id",articleId);
        this.startActivity(myIntent);
    }

    public final void showLiuyaoFormList(){
        ArticShowNoEdit.showLiuyaoFormList(this, lyParam);
    }

    public final void resetStyle(int atype) {
        String styleText = "";

        styleTv.setText(styleText);
    }

    @Override
    public void onKeyFound(int requestId) {

    }

    @Override
    public void onPairFound(int requestId) {
        // The request checks are separate ifs, but because the ids differ only one branch runs per
        // reply.
        if(requestId == fetchRequest){
            Log.v("test",this.getResult());
            try {
                JSONObject jobj = new JSONObject(this.getResult());

                int ecode = jobj.getInt("r_code");
                if(ecode == 0){

                    String title = jobj.getString("a_title");
                    String content = jobj.getString("a_content");
                    String lyString = jobj.getString("ly_str");
                    lyParam = jobj.getString("ly_param");
                    // The type is kept in articType as well, so openEditArtic can pass it on as
                    // a_style.
                    int type = articType = jobj.getInt("a_type");
                    long time = jobj.getLong("a_time");

                    this.addTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
                    titleTv.setText(title);
                    contentTv.setText(content);

                    noteTv.setText(lyString);

                    resetStyle(type);

                    // The raw reply is cached as received; onCreate later reads a_utime from it,
                    // and a reply without that key is simply fetched again on the next open.
                    writeCacheFile(this.getResult());
                }else{
                    Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This branch handles the reply to deleteArtic, which reuses saveRequest.
        if(requestId == saveRequest){
            int ecode = 0;
            try {
                JSONObject jobj = new JSONObject(this.getResult());
                ecode = jobj.getInt("r_code");
                if(ecode == 0){
                    // On success the shared AppState records state 8 and this article's list index
                    // before the activity closes, so whatever reads AppState next can see which
                    // entry was removed.
                    AppState.state = 8;
                    AppState.index = index;
                    Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
                    ArticShow.this.finish();
                } else{
                    // The fallback toast is shown only when handleErrorCode returns false for the
                    // code.
                    if(!UserSession.handleErrorCode(ecode,this)){
                        Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
                    }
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
        // Any failed request, fetch or delete, ends in the same toast.
        Toast.makeText(ArticShow.this, "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the delete with parameters wrapped by adcParamsWith and tags it with saveRequest so
     * onPairFound handles it in the delete branch.
     */
    public static void deleteArtic(ArticShow show){
        String url = show.helper.deleteArticleLyUrl();
        String encodedParamStr = show.helper.adcParamsWith("a_id=" + show.articleId);
        show.startPairResolve(show.saveRequest, url, encodedParamStr, "");
    }

    /**
     * Passes what the views currently show, so editing starts from the displayed version, whether
     * it came from the cache or the server.
     */
    public static void openEditArtic(ArticShow show) {
        Intent myIntent = new Intent(show, EditArtic.class);
        myIntent.putExtra("a_id", show.articleId);
        myIntent.putExtra("a_index", show.index);
        myIntent.putExtra("art_title", show.titleTv.getText().toString());
        myIntent.putExtra("art_content", show.contentTv.getText().toString());
        myIntent.putExtra("ly_str", show.noteTv.getText().toString());
        myIntent.putExtra("a_style", show.articType);
        show.startActivity(myIntent);
    }

    /**
     * The negative button only closes the dialog; the positive one hands control to
     * ArticShowDeleteDialogListener with this activity.
     */
    public final void popupDeleteConfirmDialog(){
        new AlertDialog.Builder(ArticShow.this).setMessage("").setNegativeButton("取消", null)
            .setPositiveButton("确定", new ArticShowDeleteDialogListener(this)).show();
    }
}
