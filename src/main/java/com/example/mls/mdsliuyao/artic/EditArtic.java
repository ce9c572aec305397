/*
 * Lets the user edit an existing article's title and content and send the change to the server.
 * onCreate reads the article id, list position, style, title, content and a text for lyTv from the
 * launching Intent, and fills in the fields. submitArtic checks the trimmed inputs and builds a
 * form-encoded request. onPairFound parses the JSON reply. On success it writes state 9, the
 * position and the new title into AppState and closes the screen; MyArticListView.onResume reads
 * these values to update the matching row.
 */
package com.example.mls.mdsliuyao.artic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AppState;
import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;
import app.artic.popup.EditArticCloseClickListener;
import app.artic.popup.EditArticSubmitClickListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

/**
 * 文章展示的编辑表
 */

public class EditArtic extends LookupActivity{
    public EditText titleEt = null;
    public EditText contentEt = null;
    /**
     * Holds the trimmed title after the check; onPairFound copies it into AppState.title, so it
     * must still hold the submitted text when the reply arrives.
     */
    public String titleStr = "";
    public String contentStr = "";
    public TextView lyTv=null;
    /**
     * Server id of the article being edited, taken from the a_id extra; stays -1 until onCreate
     * reads it, and is sent as a_id on submit.
     */
    public int artId=-1;
    /**
     * On success this is copied into AppState.index, so the list screen knows which row to update.
     */
    public int artIndex=-1; //选择的position
    /**
     * Sent unchanged as the a_type parameter.
     */
    public int artStyle = -1; //初始化 默认为-1

    @Override
    public void onKeyNotFound(int requestId) {

    }

    @Override
    public void onKeyFound(int requestId) {

    }

    @Override
    public void onPairNotFound(int requestId) {
        Toast.makeText(EditArtic.this,"", Toast.LENGTH_SHORT).show();
    }

    //点击发布按钮
    public static void submitArtic(EditArtic instance){
        // Both fields are read again and trimmed on every press, so the checked text is what gets
        // sent; a title of only spaces trims to length 0 and is rejected.
        instance.titleStr = instance.titleEt.getEditableText().toString();
        boolean readyflag = false;
        if(instance.titleStr!=null){
            instance.titleStr = instance.titleStr.trim();
            if(instance.titleStr.length()<1){
                String errMsg="";
                Toast.makeText(instance, errMsg, Toast.LENGTH_SHORT).show();
            }else{
                instance.contentStr = instance.contentEt.getEditableText().toString();
                if(instance.contentStr!=null){
                    instance.contentStr = instance.contentStr.trim();
                    // Content is checked only after the title passes; for example "  short  "
                    // trims to 5 characters and is rejected, while 10 or more characters set
                    // readyflag.
                    if(instance.contentStr.length()<10){
                        String errMsg="文章内容不能少于10个字符";
                        Toast.makeText(instance, errMsg, Toast.LENGTH_SHORT).show();
                    }else{
                        readyflag = true;
                    }
                }
            }
        }
        if(readyflag){
            // Example body for artId 12 and artStyle 3: a_id=12&a_type=3&title=<encoded
            // title>&content=<encoded content>; title and content go through AppUtil.formEncode,
            // while the two ints are appended as they are.
            String urlStr = instance.helper.updateArticleLyUrl();
            //构造参数
            StringBuilder sb = AppUtil.newBuilder("a_id=");
            sb.append(instance.artId);
            sb.append("&a_type=");
            sb.append(instance.artStyle);
            sb.append("&title=");
            sb.append(AppUtil.formEncode(instance.titleStr));
            sb.append("&content=");
            sb.append(AppUtil.formEncode(instance.contentStr));
            //提交文章
            instance.startPairResolve(0, urlStr, instance.helper.adcParamsWith(sb.toString()), "");
        }
    }

    //点击取消按钮
    public static void closeEditor(EditArtic instance){
        instance.finish();
    }

    @Override
    public void onPairFound(int requestId) {
        Log.v("test", getResult());
        // The reply must be JSON with an integer r_code; malformed text or a missing key throws
        // and ends in the catch, which reports through AppUtil.showError.
        try {
            String resp = getResult();
            JSONObject json = new JSONObject(resp);
            int rCode = json.getInt("r_code");
            if(rCode!=0){
                // When UserSession.handleErrorCode reports that it handled the code, the method
                // returns without showing its own toast.
                if(UserSession.handleErrorCode(rCode, EditArtic.this)){
                    return;
                }
                String errMsg="";
                Toast.makeText(EditArtic.this, errMsg, Toast.LENGTH_SHORT).show();
            }else{
                // State 9 is the marker MyArticListView.onResume checks before it rewrites the row
                // at AppState.index with AppState.title, so all three must be set before finish().
                AppState.state = 9;
                AppState.index = artIndex;
                AppState.title = titleStr;
                String sucMsg = "";
                Toast.makeText(EditArtic.this, sucMsg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }catch (Exception ex){
            AppUtil.showError(ex, EditArtic.this, "", Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_artic);
        titleEt = (EditText) findViewById(R.id.artic_input_title_et);
        contentEt = (EditText) findViewById(R.id.artic_input_content_et);
        ImageView backIv = (ImageView)findViewById(R.id.activity_artic_input_title_back_iv);
        ImageView submitIv = (ImageView) findViewById(R.id.activity_artic_input_title_ok_iv);
        lyTv = (TextView)findViewById(R.id.artic_edit_ly_tv);
        // Both listeners get this activity, which matches the static submitArtic and closeEditor
        // that take the instance as their argument.
        backIv.setOnClickListener(new EditArticCloseClickListener(this));
        submitIv.setOnClickListener(new EditArticSubmitClickListener(this));
        Intent intent = getIntent();
        if(intent!=null){
            artId = intent.getIntExtra("a_id", -1); //文章id
            // A negative or missing a_id skips the prefill and only shows a toast; a valid a_id
            // with a negative a_index also leaves the fields empty.
            if(artId>=0){
                artIndex = intent.getIntExtra("a_index", -1);
                if (artIndex<0) {
                    String errMsg="";
                    Toast.makeText(EditArtic.this, errMsg, Toast.LENGTH_SHORT).show();
                }else {
                    String title = intent.getStringExtra("art_title");
                    String lyStr = intent.getStringExtra("ly_str");
                    String artCon = intent.getStringExtra("art_content");
                    artStyle = intent.getIntExtra("a_style", -1); //如果artStyle没有传，应为-1;
                    // Only non-empty extras overwrite the EditTexts, so a missing title or content
                    // leaves that field as the layout defines it.
                    if(title!=null&&title.length()>0){
                        titleEt.setText(title);
                    }
                    if(artCon!=null&&artCon.length()>0){
                        contentEt.setText(artCon);
                    }
                    AppUtil.logVerbose("lystr:",lyStr,"test");
                    lyTv.setText(lyStr);
                }
            }else{
                String errMsg="";
                Toast.makeText(EditArtic.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
