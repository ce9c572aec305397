package com.example.mls.mdsliuyao.artic;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;
import app.artic.popup.ArticInputCancelDialogListener;
import app.artic.popup.ArticInputConfirmDialogListener;
import app.artic.popup.ArticInputBackClickListener;
import app.artic.popup.ArticInputSubmitClickListener;
import app.artic.popup.ArticInputLiuyaoClickListener;
import app.belvabex.LiuYaoState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import org.json.JSONObject;

/**
 * 写文章；从排盘页分享时附上当前的卦
 */
public class ArticInput extends LookupActivity {
    public EditText titleEt = null;
    public EditText contentEt = null;
    public TextView lyTv = null;
    public String titleStr = "";
    public String contentStr = "";
    public boolean bShare = false; //分享排盘的案例
    public String lyStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artic_input);
        titleEt = (EditText) findViewById(R.id.artic_input_title_et);
        contentEt = (EditText) findViewById(R.id.artic_input_content_et);
        lyTv = (TextView) findViewById(R.id.artic_input_ly_tv);
        ImageView backIv = (ImageView) findViewById(R.id.activity_artic_input_title_back_iv);
        ImageView submitIv = (ImageView) findViewById(R.id.activity_artic_input_title_ok_iv);
        backIv.setOnClickListener(new ArticInputBackClickListener(this));
        submitIv.setOnClickListener(new ArticInputSubmitClickListener(this));
        lyTv.setOnClickListener(new ArticInputLiuyaoClickListener(this));
        Intent intent = getIntent();
        bShare = intent.getBooleanExtra("b_share", false);
        if (bShare) {
            lyStr = intent.getStringExtra("ly_str");
            lyTv.setText(lyStr);
        }
    }

    //返回，已有输入时先确认
    public static void onBackClick(ArticInput input) {
        if (AppUtil.getTrimmedText(input.titleEt).length() < 1 && AppUtil.getTrimmedText(input.contentEt).length() < 1) {
            input.finish();
            return;
        }
        new AlertDialog.Builder(input).setMessage("放弃编辑的文章吗？")
                .setPositiveButton("确定", new ArticInputConfirmDialogListener(input))
                .setNegativeButton("取消", new ArticInputCancelDialogListener(input)).show();
    }

    public static void onConfirm(ArticInput input) {
        input.finish();
    }

    //发布文章
    public static void onPublishClick(ArticInput input) {
        input.titleStr = AppUtil.getTrimmedText(input.titleEt);
        input.contentStr = AppUtil.getTrimmedText(input.contentEt);
        if (input.titleStr.length() < 1) {
            Toast.makeText(input, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (input.contentStr.length() < 10) {
            Toast.makeText(input, "文章内容不能少于10个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder sb = AppUtil.newBuilder("a_type=");
        sb.append(input.bShare ? 1 : 0);
        sb.append("&title=").append(AppUtil.formEncode(input.titleStr));
        sb.append("&content=").append(AppUtil.formEncode(input.contentStr));
        sb.append("&ly_str=").append(AppUtil.formEncode(input.lyStr));
        sb.append("&ly_param=").append(input.bShare ? AppUtil.formEncode(LiuYaoState.toJson()) : "");
        input.startPairResolve(0, input.helper.submitArticleLyUrl(), input.helper.adcParamsWith(sb.toString()), "正在发布...");
    }

    //查看所附的卦
    public static void onGuaClick(ArticInput input) {
        if (input.bShare) {
            AppUtil.startActivity(input, ShowLiuYaoForm.class);
        }
    }

    @Override
    public void onPairFound(int requestId) {
        Log.v("test", getResult());
        try {
            int rCode = new JSONObject(getResult()).getInt("r_code");
            if (rCode != 0) {
                if (!UserSession.handleErrorCode(rCode, this)) {
                    Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception ex) {
            AppUtil.showError(ex, this, "", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPairNotFound(int requestId) {
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onKeyFound(int requestId) {
    }

    @Override
    public void onKeyNotFound(int requestId) {
    }
}
