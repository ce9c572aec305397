/*
 * Shows the result of a six-line divination cast, taking its input from the shared static
 * LiuYaoState and turning the six-character input string into a primary and a changed hexagram
 * through EncodingTable. onCreate validates that input and picks a static or a changing layout. It
 * then runs initTimeInfo before fillThisGua, because the day stem and void branches that
 * initTimeInfo sets are read by fillThisGua and by the notes built afterwards. Listener classes
 * call the static helpers to collect, edit, delete, share, capture or rescale. Local saves go to
 * SQLite after a storage-permission check. Network saves go through the inherited request methods,
 * and their outcome returns to onRequestSuccess or onRequestFailure, which pick a message by
 * pendingOp.
 */
package com.example.mls.mdsliuyao.pp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.util.common.toast.ToastUtils;
import app.util.AppUtil;
import app.listeners.FontAdjustPopup;
import app.analysis.net.ApiClient;
import app.analysis.net.AsyncActivity;
import app.analysis.net.AppState;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.HistoryDbHelper;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.analysis.net.ViewScaleUtil;
import app.belvabex.ShowLiuYaoSubmitClickListener;
import app.belvabex.GuaRecord;
import app.belvabex.ShowLiuYaoFormYongtiClickListener;
import app.belvabex.ShowLiuYaoFormFontClickListener;
import app.belvabex.ShowLiuYaoFormNoteClickListener;
import app.belvabex.ShowLiuYaoFormCloseClickListener;
import app.belvabex.ShowLiuYaoFormPermissionSettingsListener;
import app.belvabex.ShowLiuYaoFormStorageDeniedListener;
import app.belvabex.ShowLiuYaoFormPermissionRequestListener;
import app.belvabex.ShowLiuYaoFormEmptyDialogListener;
import app.belvabex.ShowLiuYaoFormConfirmChoiceListener;
import app.belvabex.ShowLiuYaoFormCallback;
import app.belvabex.EncodingTable;
import app.mds.lib.core.gua.FontItemClickListener;
import app.belvabex.GanZhiTables;
import app.belvabex.DivinationChart;
import app.belvabex.LunarConverter;
import app.belvabex.LunarDate;
import app.mds.lib.core.gua.Hexagram;
import app.belvabex.LiuYaoState;
import app.belvabex.ShowLiuYaoFormApplyListener;
import app.belvabex.ShowLiuYaoFormButtonClickListener;
import app.belvabex.OptionPopup;
import app.belvabex.ShowLiuYaoFormDelayThread;
import app.belvabex.ShowLiuYaoFormSelectionConfirmListener;
import app.belvabex.ShowLiuYaoFormMultiChoiceListener;
import app.belvabex.ShowLiuYaoInputCallback;
import app.belvabex.ShowLiuYaoFormPositiveChoiceListener;
import app.mds.lib.core.gua.TitleCollectionClickListener;
import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.artic.ArticInput;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 六爻排盘结果界面：显示起卦时间、神煞、本卦与变卦、卦辞，
 * 并提供本地/网络收藏、修改、删除、截屏、分享和字体缩放。
 */
public class ShowLiuYaoForm extends AsyncActivity {
    /**
     * Rebuilt on every showFontPopup call; its item clicks go to itemsOnclick_font.
     */
    public FontAdjustPopup fontAdjustPopup;
    /**
     * Holds the last permission dialog so that onActivityResult can dismiss it once access has
     * been granted in system settings.
     */
    public AlertDialog alertDialog;
    /**
     * Option popup rebuilt on every showOptionPopup call; its buttons report to itemsOnclick.
     */
    public OptionPopup itemsonclickpopupwindow;
    /**
     * Text and label views are bound in onCreate, initTimeInfo or initThisGuaViews, and each one
     * is then passed to ViewScaleUtil in adjustFontScale.
     */
    public TextView font_adjust_tv = null;
    public TextView qg_for_tv = null;
    public TextView qg_for_lab = null;
    public TextView qg_styple_tv = null;
    public TextView qg_styple_tv_lab = null;
    public LinearLayout guashen_ll = null;
    public TextView guashen_tv = null;
    public TextView guashen_note_tv = null;
    public TextView shensha_tv = null;
    public TextView shensha_note_tv = null;
    public TextView time_tv = null;
    public TextView key_year = null;
    public TextView key_month = null;
    public TextView key_day = null;
    //旬空
    public TextView key_xk = null;
    public TextView key_monthday = null;
    public TextView key_month_lab = null;
    public TextView key_day_lab = null;
    public TextView time_lab_tv = null;
    /**
     * Six-god labels per line, index 0 the bottom line and 5 the top, filled from the day stem in
     * fillThisGua.
     */
    public TextView thisgua_liushen_5 = null;
    public TextView thisgua_liushen_4 = null;
    public TextView thisgua_liushen_3 = null;
    public TextView thisgua_liushen_2 = null;
    public TextView thisgua_liushen_1 = null;
    public TextView thisgua_liushen_0 = null;
    /**
     * Primary-hexagram line texts; when show_nagan is on, the trigram stem is appended to each.
     */
    public TextView thisgua_liuqin_5 = null;
    public TextView thisgua_liuqin_4 = null;
    public TextView thisgua_liuqin_3 = null;
    public TextView thisgua_liuqin_2 = null;
    public TextView thisgua_liuqin_1 = null;
    public TextView thisgua_liuqin_0 = null;
    /**
     * Changed-hexagram line views exist only in the changing layout and stay null in the static
     * one, so every use of them is guarded by !LiuYaoState.isValidGua().
     */
    public TextView togua_liuqin_5 = null;
    public TextView togua_liuqin_4 = null;
    public TextView togua_liuqin_3 = null;
    public TextView togua_liuqin_2 = null;
    public TextView togua_liuqin_1 = null;
    public TextView togua_liuqin_0 = null;
    /**
     * Line images for the primary hexagram; a '1' at the matching index of binaryCode selects
     * yang, anything else yin.
     */
    public ImageView thisgua_yao_5 = null;
    public ImageView thisgua_yao_4 = null;
    public ImageView thisgua_yao_3 = null;
    public ImageView thisgua_yao_2 = null;
    public ImageView thisgua_yao_1 = null;
    public ImageView thisgua_yao_0 = null;
    public ImageView togua_yao_5 = null;
    public ImageView togua_yao_4 = null;
    public ImageView togua_yao_3 = null;
    public ImageView togua_yao_2 = null;
    public ImageView togua_yao_1 = null;
    public ImageView togua_yao_0 = null;
    /**
     * Holds "世" or "应" at the line whose index equals qgua.shiIndex or qgua.yingIndex; all other
     * rows are blank.
     */
    public TextView shiying_5 = null;
    public TextView shiying_4 = null;
    public TextView shiying_3 = null;
    public TextView shiying_2 = null;
    public TextView shiying_1 = null;
    public TextView shiying_0 = null;
    /**
     * Moving-line markers for the changing layout: "O" or "X" taken from the matching character of
     * the input string.
     */
    public TextView arrow_5 = null;
    public TextView arrow_4 = null;
    public TextView arrow_3 = null;
    public TextView arrow_2 = null;
    public TextView arrow_1 = null;
    public TextView arrow_0 = null;
    public TextView thisgua_name_tv = null;
    public TextView togua_name_tv = null;
    /**
     * Hidden-spirit label and text per line, set only at fuShenPos1 and fuShenPos2 of the primary
     * hexagram.
     */
    public TextView fushen_0 = null;
    public TextView fushen_1 = null;
    public TextView fushen_2 = null;
    public TextView fushen_3 = null;
    public TextView fushen_4 = null;
    public TextView fushen_5 = null;
    public TextView fuqin_0 = null;
    public TextView fuqin_1 = null;
    public TextView fuqin_2 = null;
    public TextView fuqin_3 = null;
    public TextView fuqin_4 = null;
    public TextView fuqin_5 = null;
    /**
     * Type label of each hexagram; when several flags are set, the last one checked wins.
     */
    public TextView thisgua_tz_tv = null;
    public TextView togua_tz_tv = null;
    /**
     * Interpretation lines, all hidden in onCreate and shown one by one only when their condition
     * holds.
     */
    public TextView har_exp = null;
    public TextView lh_exp = null;
    public TextView lc_exp = null;
    public TextView cs_exp = null;
    public TextView shikong_exp = null;
    public TextView yingkong_exp = null;
    public TextView dy_exp = null;
    public TextView yongti_btn_tv = null;
    public LinearLayout duanyu = null;
    public TextView duanci = null;
    public TextView collection_tv = null;
    /**
     * Codes derived in onCreate from LiuYaoState.inputGua and looked up as qgua and hgua; a null
     * from either lookup aborts the screen.
     */
    public String qgcode = "";
    public String hgcode = "";
    public Hexagram qgua = null;//本卦
    public Hexagram hgua = null;//变卦
    //日干
    public String dayStem = "甲";
    //旬空地支
    public String curr_xk = "";
    /**
     * Loaded once in onCreate and reused for all twelve line images.
     */
    public Drawable yin = null;
    public Drawable yang = null;
    /**
     * Plain relation text of each changed line, kept apart from the views because the views may
     * carry a stem suffix; onCreate feeds the first character of each to describeMovingLines, and
     * in the static layout they stay empty.
     */
    public String togua_liuqin_5s = "";
    public String togua_liuqin_4s = "";
    public String togua_liuqin_3s = "";
    public String togua_liuqin_2s = "";
    public String togua_liuqin_1s = "";
    public String togua_liuqin_0s = "";
    /**
     * Refreshes the font scale when it receives message 222.
     */
    public ShowLiuYaoForm.FormHandler handler = new ShowLiuYaoForm.FormHandler(this);
    /**
     * Note row and its toggle button; toggleNote flips visibility and isNoteOnShow together so
     * that the button text matches the row.
     */
    public LinearLayout question_for_note_ll = null;
    public TextView showQuestionNoteBtn = null;
    public TextView question_for_note = null;
    public TextView question_for_note_lab = null;
    public boolean isNoteOnShow = false;
    public TextView sy_exp = null;
    // 世爻地支
    public String shi_zhi = "";
    // 应爻地支
    public String ying_zhi = "";
    /**
     * Derived by fillThisGua from the yin-yang of shi_zhi and the world-line position; xianggui
     * and chuangzhang are looked up from it and are empty when it is empty.
     */
    public String guashen = "";
    public String xianggui = "";
    public String chuangzhang = "";
    /**
     * Set only after both hexagrams resolve in onCreate; until then onCollectPressed does nothing.
     */
    public boolean hasInitData = false;
    /**
     * Read from the ly_nagan preference; besides adding stem suffixes to line texts, it makes
     * saveLocalRecord store the day as a negative number.
     */
    public boolean show_nagan = false;
    /**
     * Database name handed to CurrentDbHolder by saveLocalRecord; deleteRecord and updateQgName
     * open the holder without it.
     */
    public String DBname = null;
    /**
     * Check state of the two items in item_str, both checked by default; the multi-choice dialog
     * works on this array directly and applySaveChoices copies it into item1_boolean and
     * item2_boolean.
     */
    public boolean[] item_boolean = {true, true};
    public String[] item_str = {"本地收藏", "网络收藏"};
    public boolean item1_boolean = false;
    public boolean item2_boolean = false;
    /**
     * Set after the first share in this activity instance, so a repeat tap only shows a toast.
     */
    public boolean hasShared = false;
    // 当前网络操作：0收藏，1修改，2删除
    public int pendingOp = 0;
    /**
     * Handles the buttons of the option popup.
     */
    public View.OnClickListener itemsOnclick = new ShowLiuYaoFormButtonClickListener(this);
    /**
     * Incremented in getResources so that the system scale is stored at most once per activity
     * instance.
     */
    public int font1 = 0;//判断是否存储字体大小缩放比
    public int font2 = 0;//只执行一次设置字体操作
    /**
     * Stored scale read from app_font; 0 means nothing has been stored yet and, like 1.0, leaves
     * the resources unchanged.
     */
    public float result_font_scale = 1.0f;
    public View.OnClickListener itemsOnclick_font = new FontItemClickListener(this);
    /**
     * True only after the storage check passes; it decides whether the save dialog offers local
     * collection and whether the note dialog allows it.
     */
    public boolean canSaveLocally = false;
    /**
     * Must keep the same order and count as the labels added by getPermissionLabel, because
     * lackOfNeededPermission matches them by position.
     */
    public String[] neededPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Lines listing the missing permission labels, rebuilt on each lackOfNeededPermission call on
     * the runtime-permission path and shown in the permission dialogs.
     */
    public String dialog_msg = "";
    /**
     * Filled by lackOfNeededPermission with the permissions not granted; requestStoragePermission
     * asks only for these.
     */
    public List<String> missPermission = new ArrayList<String>();
    public List<String> missPermission_Title = new ArrayList<String>();

    /**
     * 切换备注信息显示/隐藏
     */
    public static void toggleNote(ShowLiuYaoForm form) {
        // Flips the note row and the button caption together; the caption names the action the
        // next tap will do.
        if (!form.isNoteOnShow) {
            form.question_for_note_ll.setVisibility(View.VISIBLE);
            form.showQuestionNoteBtn.setText("[收起]");
            form.isNoteOnShow = true;
        } else {
            form.question_for_note_ll.setVisibility(View.GONE);
            form.showQuestionNoteBtn.setText("[备注]");
            form.isNoteOnShow = false;
        }
    }

    /**
     * 收藏按钮点击处理：检查存储权限后进入收藏流程
     */
    public static void onCollectPressed(ShowLiuYaoForm form) {
        // Flow: with storage access, go straight to the note dialog with local saving on; without
        // it, show a dialog that leads either to granting access or to saving on the network only.
        // Before the data has loaded, the tap is ignored.
        if (form.hasInitData) {
            // Labels are filled first because lackOfNeededPermission reads them by index while
            // building dialog_msg.
            form.getPermissionLabel();
            if (!form.lackOfNeededPermission()) {
                form.canSaveLocally = true;
                form.showCollectInputDialog();
            } else {
                form.canSaveLocally = false;
                form.getPermissionLabel();
                if (form.lackOfNeededPermission()) {
                    // From R on, access means all-files access, granted in a settings screen;
                    // below that, a runtime request lists dialog_msg, the missing items found by
                    // the check just made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        form.alertDialog = AppUtil.createTitledDialog(form, "请开启权限：",
                                "存储权限\n\n以操作本地收藏案例，否则，您将将无法使用本地收藏")
                                .setPositiveButton("立即开启", new ShowLiuYaoFormPermissionSettingsListener(form))
                                .setNegativeButton("取消", new ShowLiuYaoFormStorageDeniedListener(form)).show();
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        AppUtil.createTitleDialog(form, "请开启权限：")
                                .setMessage(form.dialog_msg
                                        + "\n\n以操作本地收藏案例，否则，您将将无法使用本地收藏")
                                .setPositiveButton("立即开启", new ShowLiuYaoFormPermissionRequestListener(form))
                                .setNegativeButton("取消", new ShowLiuYaoFormStorageDeniedListener(form)).show();
                    }
                } else {
                    // Reached only when the second check finds nothing missing, so collection
                    // starts with local saving on.
                    form.startCollection();
                }
            }
        }
    }

    /**
     * 重置字体缩放设置，恢复默认大小
     */
    public static void resetFontScale(ShowLiuYaoForm form) {
        // commit writes synchronously, so the reset scale of 1.0 is stored before recreate
        // rebuilds the activity and its views.
        SharedPreferences.Editor editor = form.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).edit();
        editor.putFloat("lyy_font_scale_dt", 1.0f);
        editor.commit();
        form.recreate();
    }

    /**
     * 权限被拒绝处理
     */
    public static void onStorageDenied(ShowLiuYaoForm form) {
        // Denial does not end the flow: the note dialog still opens, with local saving off, so
        // only network collection is offered.
        form.canSaveLocally = false;
        ToastUtils.show(form, "没有开启存储权限，本地收藏不可用");
        form.showCollectInputDialog();
    }

    /**
     * 申请缺少的存储权限
     */
    public static void requestStoragePermission(ShowLiuYaoForm form) {
        List<String> permissions = form.missPermission;
        // Request code 321 routes the answer to onRequestPermissionsResult; only the permissions
        // found missing by the last lackOfNeededPermission call are requested.
        ActivityCompat.requestPermissions(form, permissions.toArray(new String[permissions.size()]), 321);
    }

    /**
     * 关闭当前页面
     */
    public static void closeForm(ShowLiuYaoForm form) {
        form.finish();
    }

    /**
     * 显示收藏选项弹窗（本地收藏/网络收藏）
     */
    public static void showSaveDialog(ShowLiuYaoForm form) {
        // With local storage allowed, the user picks local and/or network in a multi-choice list
        // bound to item_boolean; otherwise a plain dialog offers network collection only, and its
        // confirm goes to a different listener.
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener listener;
        if (form.canSaveLocally) {
            builder = AppUtil.createTitleDialog(form, "案例收藏")
                    .setMultiChoiceItems(form.item_str, form.item_boolean, new ShowLiuYaoFormMultiChoiceListener(form));
            listener = new ShowLiuYaoFormSelectionConfirmListener(form);
        } else {
            builder = AppUtil.createMessageDialog(form, "网络收藏案例");
            listener = new ShowLiuYaoFormApplyListener(form);
        }
        builder.setPositiveButton("确定", listener).setNegativeButton("取消", null).show();
    }

    /**
     * 读取用户勾选的收藏渠道
     */
    public static void applySaveChoices(ShowLiuYaoForm form) {
        // Copies the check state into item1_boolean and item2_boolean, the flags
        // onSaveChoiceConfirmed reads; index 0 is local and 1 is network, in the order of
        // item_str.
        boolean[] choices = form.item_boolean;
        form.item1_boolean = choices[0];
        form.item2_boolean = choices[1];
    }

    /**
     * 根据用户选择的收藏渠道，执行相应的保存操作
     */
    public static void onSaveChoiceConfirmed(ShowLiuYaoForm form) {
        // Example: both boxes checked and the user is a member, so the record is saved locally and
        // then submitted to the network; a non-member still gets the local save plus a toast. The
        // local flag counts only when local storage is allowed.
        if (form.canSaveLocally) {
            if (form.item1_boolean) {
                form.saveLocalRecord();
            }

            if (form.item2_boolean) {
                if (form.isMemberAuthorized()) {
                    form.submitNetworkCollection();
                } else {
                    ToastUtils.show(form, "升级会员可使用网络收藏功能");
                }
            }
        } else {
            if (form.item2_boolean) {
                if (form.isMemberAuthorized()) {
                    form.submitNetworkCollection();
                } else {
                    ToastUtils.show(form, "升级会员可使用网络收藏功能");
                }
            }
        }
    }

    /**
     * 分享当前案例到案例交流模块
     */
    public static void shareCase(ShowLiuYaoForm form) {
        // Needs a logged-in user with write authority; if either check fails, nothing happens and
        // hasShared stays false, so a later tap tries again.
        if (form.hasShared) {
            ToastUtils.show(form, "该案例刚刚已经分享了");
        } else if (UserSession.isLoggedIn(form) && MemberManager.checkAuthWrite(form)) {
            String thisName = form.qgua.name;
            String toName = form.hgua.name;
            // Example: primary "A" and changed "B" give "A -> B"; an empty changed name, or one
            // equal to the primary name, gives just "A".
            String lyStr = toName.length() >= 1 && !thisName.equals(toName) ? thisName + " -> " + toName : thisName;
            Intent intent = new Intent(form, ArticInput.class);
            intent.putExtra("b_share", true);
            intent.putExtra("ly_str", lyStr);
            form.startActivity(intent);
            form.hasShared = true;
        }
    }

    @Override
    public void onRequestSuccess() {
        try {
            // The response body is JSON; a missing or non-integer r_code throws and ends in the
            // error dialog in the catch block.
            int r_code = new JSONObject(getResult()).getInt("r_code");
            if (r_code != 0) {
                // 用户身份相关处理
                if (!UserSession.handleErrorCode(r_code, this)) {
                    if (r_code == 15) {
                        Log.v("test", "ret_code : " + r_code);
                        new AlertDialog.Builder(this)
                                .setMessage("网络收藏数目已满，请及时清理已经网络收藏的数据")
                                .setPositiveButton("确定", null).show();
                    } else {
                        Log.v("test", "ret_code : " + r_code);
                        Toast.makeText(this, "网络收藏失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // pendingOp was set just before the request was sent and picks which success
                // message applies.
                int op = pendingOp;
                String messageTxt;
                if (op == 0) {
                    messageTxt = "网络收藏成功";
                } else {
                    // Edit and delete return early with their own toast and set
                    // AppState.refreshCode to 9 after an edit or 8 after a delete; a plain
                    // collection leaves refreshCode untouched.
                    if (op == 1) {
                        ToastUtils.show(this, "网络修改成功");
                        AppState.refreshCode = 9;
                        return;
                    }
                    if (op == 2) {
                        ToastUtils.show(this, "网络删除成功");
                        AppState.refreshCode = 8;
                        return;
                    }
                    messageTxt = "网络操作成功";
                }
                ToastUtils.show(this, messageTxt);
            }
        } catch (Exception ex) {
            AppUtil.showError(ex, this, "网络收藏失败", 0);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        float fontScale = 1.0f;
        Configuration conf;
        // In default mode the system scale is recorded and then overridden: fontScale stays 1.0
        // and is written to the configuration below. Example: a system scale of 1.15 is stored
        // under font_scale, and the screen still renders at 1.0.
        if (AppSharedState.fontScaleDefault) {
            conf = res.getConfiguration();

            if (font1 == 0) {// 存储系统字体缩放比
                float d_d = conf.fontScale;

                // A system scale of exactly 1.0 is not written, so an earlier stored value
                // survives.
                if (d_d != 1.0f) {
                    SharedPreferences.Editor editor = getSharedPreferences("app_font",
                            Activity.MODE_PRIVATE).edit();
                    editor.putFloat("font_scale", d_d);
                    editor.commit();
                }
                font1++;
            }
        } else {
            // The stored scale is read once per instance and cached in result_font_scale.
            if (font2 == 0) {
                result_font_scale = getSharedPreferences("app_font",
                        Activity.MODE_PRIVATE).getFloat("font_scale", 0);
                font2++;
            }

            // 0 means nothing was stored; both 0 and 1.0 return the resources without changing the
            // configuration.
            if (result_font_scale == 1.0f || result_font_scale == 0) {
                return res;
            }
            conf = res.getConfiguration();
            fontScale = result_font_scale;
        }
        conf.fontScale = fontScale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 123 is the request code used by goToPermissionSettings below R, so this runs after the
        // user comes back from the app-details screen.
        if (requestCode == 123) {
            if (lackOfNeededPermission()) {
                canSaveLocally = false;
                ToastUtils.show(this, "没有开启存储权限，本地收藏不可用");
                showCollectInputDialog();
            } else {
                // The permission dialog may still be showing under the settings screen, so it is
                // closed before the note dialog opens.
                AlertDialog dialog = alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    alertDialog.dismiss();
                }
                startCollection();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any view is built because both fillThisGua and the changing-layout branch
        // below use it.
        show_nagan = getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_nagan", false);
        // Clears the lock flag left by an earlier edit dialog; showCollectInputDialog and
        // showEditDialog set it again when they open.
        LiuYaoState.isLocked = false;
        yin = getResources().getDrawable(R.drawable.yinyao);
        yang = getResources().getDrawable(R.drawable.yangyao);

        // Returning before setContentView leaves hasInitData false, so the collect button logic
        // stays inert.
        if (yin == null) {
            Log.v("test", "!initYaoDb()");
            return;
        }

        EncodingTable encodingTable = new EncodingTable();
        // The primary and changed codes come from the same input string; a null from either
        // conversion ends the screen with a toast.
        qgcode = encodingTable.toBenGuaCode(LiuYaoState.inputGua);
        hgcode = encodingTable.toBianGuaCode(LiuYaoState.inputGua);

        boolean isDataValid;
        if (qgcode != null && hgcode != null) {
            qgua = encodingTable.findHexagramByCode(qgcode);
            hgua = encodingTable.findHexagramByCode(hgcode);
            if (qgua != null && hgua != null) {
                isDataValid = true;
            } else {
                Log.v("test", "thisGua ==null ||toGua == null");
                isDataValid = false;
            }
        } else {
            Log.v("test", "thisGuaYao == null ||toGuaYao == null");
            isDataValid = false;
        }
        if (!isDataValid) {
            Toast.makeText(this, "输入数据有误", Toast.LENGTH_SHORT).show();
            return;
        }

        hasInitData = true;
        String qgstyle = "";
        // A true isValidGua() selects the static layout, which has no changed hexagram; later code
        // skips every changed-hexagram step in that case, and buildRecord stores "static" as the
        // changed name.
        if (LiuYaoState.isValidGua()) {
            setContentView(R.layout.activity_show_static_liu_yao_form);
            initThisGuaViews();
            initTimeInfo();
            fillThisGua();
        } else {
            setContentView(R.layout.activity_show_liu_yao_form);
            initThisGuaViews();
            togua_name_tv = (TextView) findViewById(R.id.liuyao_toguaname_tv);
            togua_tz_tv = (TextView) findViewById(R.id.togua_tz_tv);
            // Markers, relations and the type label are cleared first so that only the lines and
            // flags that apply get text below.
            togua_tz_tv.setText("");
            togua_liuqin_5 = (TextView) findViewById(R.id.liuyao_toliuqin5_tv);
            togua_liuqin_4 = (TextView) findViewById(R.id.liuyao_toliuqin4_tv);
            togua_liuqin_3 = (TextView) findViewById(R.id.liuyao_toliuqin3_tv);
            togua_liuqin_2 = (TextView) findViewById(R.id.liuyao_toliuqin2_tv);
            togua_liuqin_1 = (TextView) findViewById(R.id.liuyao_toliuqin1_tv);
            togua_liuqin_0 = (TextView) findViewById(R.id.liuyao_toliuqin0_tv);
            togua_yao_5 = (ImageView) findViewById(R.id.liuyao_toyao5_iv);
            togua_yao_4 = (ImageView) findViewById(R.id.liuyao_toyao4_iv);
            togua_yao_3 = (ImageView) findViewById(R.id.liuyao_toyao3_iv);
            togua_yao_2 = (ImageView) findViewById(R.id.liuyao_toyao2_iv);
            togua_yao_1 = (ImageView) findViewById(R.id.liuyao_toyao1_iv);
            togua_yao_0 = (ImageView) findViewById(R.id.liuyao_toyao0_iv);
            arrow_5 = (TextView) findViewById(R.id.liuyao_arraw5_tv);
            arrow_4 = (TextView) findViewById(R.id.liuyao_arraw4_tv);
            arrow_3 = (TextView) findViewById(R.id.liuyao_arraw3_tv);
            arrow_2 = (TextView) findViewById(R.id.liuyao_arraw2_tv);
            arrow_1 = (TextView) findViewById(R.id.liuyao_arraw1_tv);
            arrow_0 = (TextView) findViewById(R.id.liuyao_arraw0_tv);
            togua_liuqin_5.setText("");
            togua_liuqin_4.setText("");
            togua_liuqin_3.setText("");
            togua_liuqin_2.setText("");
            togua_liuqin_1.setText("");
            togua_liuqin_0.setText("");
            arrow_5.setText("");
            arrow_4.setText("");
            arrow_3.setText("");
            arrow_2.setText("");
            arrow_1.setText("");
            arrow_0.setText("");
            // initTimeInfo runs before fillThisGua so that dayStem is set for the six gods.
            initTimeInfo();
            fillThisGua();

            // The ly_toguagong preference appends the changed hexagram's palace to its name.
            if (getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_toguagong", false)) {
                togua_name_tv.setText(hgua.name + " :" + hgua.palace);
            } else {
                togua_name_tv.setText(hgua.name);
            }

            // Each changed line's relation is computed against the primary hexagram's palace, not
            // the changed one's.
            togua_liuqin_5s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line5);
            togua_liuqin_4s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line4);
            togua_liuqin_3s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line3);
            togua_liuqin_2s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line2);
            togua_liuqin_1s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line1);
            togua_liuqin_0s = EncodingTable.earthlyBranchRelation(qgua.palace, hgua.line0);

            String sub_inner = hgua.binaryCode.substring(0, 3);
            String sub_outer = hgua.binaryCode.substring(3);

            togua_liuqin_5.setText(togua_liuqin_5s);
            togua_liuqin_4.setText(togua_liuqin_4s);
            togua_liuqin_3.setText(togua_liuqin_3s);
            togua_liuqin_2.setText(togua_liuqin_2s);
            togua_liuqin_1.setText(togua_liuqin_1s);
            togua_liuqin_0.setText(togua_liuqin_0s);

            // 增加纳甲说明
            if (show_nagan) {
                EncodingTable stemTable = new EncodingTable();
                String round_outer = " " + stemTable.getStemByTrigram(sub_outer, 1);
                String round_inner = " " + stemTable.getStemByTrigram(sub_inner, 2);
                togua_liuqin_5.setText(togua_liuqin_5s + round_outer);
                togua_liuqin_4.setText(togua_liuqin_4s + round_outer);
                togua_liuqin_3.setText(togua_liuqin_3s + round_outer);
                togua_liuqin_2.setText(togua_liuqin_2s + round_inner);
                togua_liuqin_1.setText(togua_liuqin_1s + round_inner);
                togua_liuqin_0.setText(togua_liuqin_0s + round_inner);
            }

            // Index i of binaryCode draws line i: '1' is yang, any other character yin.
            if (hgua.binaryCode.charAt(5) == '1') {
                togua_yao_5.setImageDrawable(yang);
            } else {
                togua_yao_5.setImageDrawable(yin);
            }
            if (hgua.binaryCode.charAt(4) == '1') {
                togua_yao_4.setImageDrawable(yang);
            } else {
                togua_yao_4.setImageDrawable(yin);
            }
            if (hgua.binaryCode.charAt(3) == '1') {
                togua_yao_3.setImageDrawable(yang);
            } else {
                togua_yao_3.setImageDrawable(yin);
            }
            if (hgua.binaryCode.charAt(2) == '1') {
                togua_yao_2.setImageDrawable(yang);
            } else {
                togua_yao_2.setImageDrawable(yin);
            }
            if (hgua.binaryCode.charAt(1) == '1') {
                togua_yao_1.setImageDrawable(yang);
            } else {
                togua_yao_1.setImageDrawable(yin);
            }
            if (hgua.binaryCode.charAt(0) == '1') {
                togua_yao_0.setImageDrawable(yang);
            } else {
                togua_yao_0.setImageDrawable(yin);
            }

            // 动爻：'3' 老阳标 O，'0' 老阴标 X
            if (LiuYaoState.inputGua.charAt(5) == '3') {
                arrow_5.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(5) == '0') {
                arrow_5.setText("X");
            }
            if (LiuYaoState.inputGua.charAt(4) == '3') {
                arrow_4.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(4) == '0') {
                arrow_4.setText("X");
            }
            if (LiuYaoState.inputGua.charAt(3) == '3') {
                arrow_3.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(3) == '0') {
                arrow_3.setText("X");
            }
            if (LiuYaoState.inputGua.charAt(2) == '3') {
                arrow_2.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(2) == '0') {
                arrow_2.setText("X");
            }
            if (LiuYaoState.inputGua.charAt(1) == '3') {
                arrow_1.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(1) == '0') {
                arrow_1.setText("X");
            }
            if (LiuYaoState.inputGua.charAt(0) == '3') {
                arrow_0.setText("O");
            }
            if (LiuYaoState.inputGua.charAt(0) == '0') {
                arrow_0.setText("X");
            }

            // The checks run in a fixed order and each overwrites the label, so a hexagram with
            // several flags shows the last match, with returning soul checked last.
            if (hgua.sixHarmony == 1) {
                togua_tz_tv.setText("六合卦");
            }
            if (hgua.sixClash == 1) {
                togua_tz_tv.setText("六冲卦");
            }
            if (hgua.wanderingSoul == 1) {
                togua_tz_tv.setText("游魂卦");
            }
            if (hgua.returningSoul == 1) {
                togua_tz_tv.setText("归魂卦");
            }
        }

        // These views exist in both layouts, so they are bound after the branch.
        collection_tv = (TextView) findViewById(R.id.liuyao_collection_tv);
        collection_tv.setOnClickListener(new ShowLiuYaoSubmitClickListener(this));

        yongti_btn_tv = (TextView) findViewById(R.id.liuyao_yongti_btn_tv);
        yongti_btn_tv.setOnClickListener(new ShowLiuYaoFormYongtiClickListener(this));

        font_adjust_tv = (TextView) findViewById(R.id.liuyao_font_tv);
        qg_for_tv = (TextView) findViewById(R.id.yao_qustion_for_tv);
        qg_for_lab = (TextView) findViewById(R.id.yao_qustion_for_lab_tv);

        question_for_note_ll = (LinearLayout) findViewById(R.id.yao_qustion_for_note_ll);
        question_for_note = (TextView) findViewById(R.id.yao_qustion_for_note_tv);
        question_for_note_lab = (TextView) findViewById(R.id.yao_qustion_for_note_lab_tv);
        showQuestionNoteBtn = (TextView) findViewById(R.id.yao_qustion_for_show_note_tv);

        question_for_note.setText(LiuYaoState.categoryName);
        qg_for_tv.setText(LiuYaoState.name);

        // A question that is empty is hidden together with its label rather than shown blank.
        if (LiuYaoState.name.length() < 1) {
            qg_for_tv.setVisibility(View.GONE);
            qg_for_lab.setVisibility(View.GONE);
        }

        question_for_note_ll.setVisibility(View.GONE);

        // The note toggle appears only when there is a note to show.
        if (LiuYaoState.categoryName.length() < 1) {
            showQuestionNoteBtn.setVisibility(View.GONE);
        } else {
            showQuestionNoteBtn.setText("[备注]");
        }
        showQuestionNoteBtn.setOnClickListener(new ShowLiuYaoFormNoteClickListener(this));

        font_adjust_tv.setOnClickListener(new ShowLiuYaoFormFontClickListener(this));

        har_exp = (TextView) findViewById(R.id.liuyao_huake_exp_tv);
        lh_exp = (TextView) findViewById(R.id.liuyao_liuhe_exp_tv);
        lc_exp = (TextView) findViewById(R.id.liuyao_liucong_exp_tv);
        cs_exp = (TextView) findViewById(R.id.liuyao_chishi_exp_tv);
        // 世空、应空
        shikong_exp = (TextView) findViewById(R.id.liuyao_shikw_exp_tv);
        yingkong_exp = (TextView) findViewById(R.id.liuyao_yingkw_exp_tv);
        // 动爻
        dy_exp = (TextView) findViewById(R.id.liuyao_dongyao_exp_tv);
        // 世应
        sy_exp = (TextView) findViewById(R.id.liuyao_shiying_exp_tv);

        // Every interpretation line starts hidden; each block below shows one only when its
        // condition holds.
        har_exp.setVisibility(View.GONE);
        lh_exp.setVisibility(View.GONE);
        lc_exp.setVisibility(View.GONE);
        cs_exp.setVisibility(View.GONE);
        shikong_exp.setVisibility(View.GONE);
        yingkong_exp.setVisibility(View.GONE);
        dy_exp.setVisibility(View.GONE);
        sy_exp.setVisibility(View.GONE);

        duanyu = (LinearLayout) findViewById(R.id.liuyao_show_form_duanyu_ll);
        // The judgement section is shown unless the ly_duanyu preference, true by default, is
        // turned off.
        if (!getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_duanyu", true)) {
            duanyu.setVisibility(View.GONE);
        }

        // Compares the palaces of the primary and changed hexagram; in the static case hgua is
        // still resolved from the same input.
        if (EncodingTable.isHuiTouKe(qgua.palace, hgua.palace)) {
            har_exp.setVisibility(View.VISIBLE);
            har_exp.setText("卦象化回头克：主凶！");
        }

        // Either hexagram carrying the flag is enough to show the note.
        if (qgua.sixHarmony == 1 || hgua.sixHarmony == 1) {
            lh_exp.setVisibility(View.VISIBLE);
            lh_exp.setText("六合卦：主合，利于合作、情感，也主羁绊。");
        }

        if (qgua.sixClash == 1 || hgua.sixClash == 1) {
            lc_exp.setVisibility(View.VISIBLE);
            lc_exp.setText("六冲卦：主散，不利于合作、情感，也主脱离。");
        }

        // Null when shiIndex is outside 0-5, in which case the world-line notes are skipped.
        String shi = getShiYaoLine();
        if (shi != null) {
            String currGuaLiuQin = EncodingTable.describeLiuQin(shi);
            cs_exp.setVisibility(View.VISIBLE);
            cs_exp.setText(currGuaLiuQin);

            // curr_xk comes from initTimeInfo; true marks the world line, and false below marks
            // the response line. A null result means the line is not void and no note is shown.
            String dw_exp = EncodingTable.describeEmptyLine(shi, curr_xk, true);
            if (dw_exp != null) {
                shikong_exp.setVisibility(View.VISIBLE);
                shikong_exp.setText(dw_exp);
            }
        }

        // 应的旬空
        String ying = getYingYaoLine();
        if (ying != null) {
            String dw_exp = EncodingTable.describeEmptyLine(ying, curr_xk, false);
            if (dw_exp != null) {
                yingkong_exp.setVisibility(View.VISIBLE);
                yingkong_exp.setText(dw_exp);
            }
        }

        // Only the changing layout fills togua_liuqin_*s; in the static case they are empty
        // strings, and taking their first character would throw, so the moving-line note is
        // skipped there.
        if (!LiuYaoState.isValidGua()) {
            String dongyao = EncodingTable.describeMovingLines(LiuYaoState.inputGua,
                    qgua.line0.substring(0, 1),
                    qgua.line1.substring(0, 1),
                    qgua.line2.substring(0, 1),
                    qgua.line3.substring(0, 1),
                    qgua.line4.substring(0, 1),
                    qgua.line5.substring(0, 1),
                    togua_liuqin_0s.substring(0, 1),
                    togua_liuqin_1s.substring(0, 1),
                    togua_liuqin_2s.substring(0, 1),
                    togua_liuqin_3s.substring(0, 1),
                    togua_liuqin_4s.substring(0, 1),
                    togua_liuqin_5s.substring(0, 1));
            // The note is shown only if the description has more than one character.
            if (dongyao.length() > 1) {
                dy_exp.setVisibility(View.VISIBLE);
                dy_exp.setText(dongyao);
            }
        }

        // LiuYaoState.thisGua and toGua hold the month and day pillars at this point, since
        // initTimeInfo overwrote them; substring(1, 2) takes each pillar's branch.
        String sy_exp_t = EncodingTable.describeShiYingPairs(shi_zhi, ying_zhi,
                LiuYaoState.thisGua.substring(1, 2), LiuYaoState.toGua.substring(1, 2));
        if (sy_exp_t.length() > 1) {
            sy_exp.setVisibility(View.VISIBLE);
            sy_exp.setText(sy_exp_t);
        }

        // 卦辞
        duanci = (TextView) findViewById(R.id.liuyao_yaoci_tv);
        // The judgement text is looked up by the primary hexagram's name; a null keeps the layout
        // text.
        String d_s = new EncodingTable().findHexagramText(qgua.name);
        if (d_s != null) {
            duanci.setText(d_s);
        }

        ImageView backimv = (ImageView) findViewById(R.id.liuyao_show_form_title_back_iv);
        ImageView collection_in = (ImageView) findViewById(R.id.liuyao_show_form_title_collection_iv);
        backimv.setOnClickListener(new ShowLiuYaoFormCloseClickListener(this));
        collection_in.setOnClickListener(new TitleCollectionClickListener(this));

        LinearLayout styple_ll = (LinearLayout) findViewById(R.id.yao_qg_styple_ll);
        // Only input types 4, 5 and 6 have a label; any other type leaves qgstyle empty and the
        // row as the layout defines it.
        if (LiuYaoState.inputType == 4) {
            qgstyle = "报数卦";
        }
        if (LiuYaoState.inputType == 5) {
            qgstyle = "时间卦";
        }
        if (LiuYaoState.inputType == 6) {
            qgstyle = "电脑卦";
        }

        qg_styple_tv = (TextView) findViewById(R.id.yao_qg_styple_tv);
        qg_styple_tv_lab = (TextView) findViewById(R.id.yao_qg_styple_lab_tv);
        if (qgstyle.length() > 1) {
            styple_ll.setVisibility(View.VISIBLE);
            qg_styple_tv.setText(qgstyle);
        }

        // 记录历史
        if (HistoryDbHelper.isCreated) {
            HistoryDbHelper historyDbHelper = new HistoryDbHelper();
            String local_title = buildTitle();
            if (historyDbHelper.isOpen()) {
                String data = LiuYaoState.toJson();

                ContentValues adb_values = new ContentValues();
                adb_values.put("h_name", local_title);
                adb_values.put("h_param", data);
                adb_values.put("h_time", System.currentTimeMillis());

                String adb_table_name = historyDbHelper.tableName;
                SQLiteDatabase database = historyDbHelper.database;
                if (database != null) {
                    try {
                        // A failed insert is only logged, so the result screen still opens.
                        database.insert(adb_table_name, null, adb_values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                historyDbHelper.database.close();
            }
        }

        // Started last, once all views are bound.
        new ShowLiuYaoFormDelayThread(this).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 321 matches requestStoragePermission; a still-missing permission leads to a dialog that
        // sends the user to settings, or to network-only collection on cancel.
        if (requestCode == 321) {
            if (lackOfNeededPermission()) {
                alertDialog = AppUtil.createTitleDialog(this, "权限不可用")
                        .setMessage("请在-应用设置-权限-中，设置:\n" + dialog_msg)
                        .setPositiveButton("立即开启", new ShowLiuYaoFormPermissionSettingsListener(this))
                        .setNegativeButton("取消", new ShowLiuYaoFormStorageDeniedListener(this)).show();
            } else {
                startCollection();
            }
        }
    }

    /**
     * 刷新字体缩放比例设置
     */
    public void refreshFontScale() {
        // Runs on the main thread through FormHandler, re-reading the stored scale and reapplying
        // it to every view with operation 0.
        ViewScaleUtil.scale = ViewScaleUtil.getFontScale(this);
        adjustFontScale(0);
    }

    /**
     * 提交网络收藏：检查登录状态和会员权限后，封装收藏记录并提交到服务器
     */
    public final boolean submitNetworkCollection() {
        // Returns true only when the request was sent; the outcome arrives later in
        // onRequestSuccess or onRequestFailure.
        if (!UserSession.isLoggedIn(this)) {
            ToastUtils.show(this, "网络收藏需要先登录");
            return false;
        }
        if (!MemberManager.checkAuthWrite(this)) {
            return false;
        }
        GuaRecord record = buildRecord();
        String content = record.toJson();
        ApiClient api = new ApiClient(this);
        String bUrl = api.baseUrl + "/mdss/collection/SubmitCollection";
        String title = record.name;
        // Titles are capped at 20 characters: 25 characters are cut to the first 20, while exactly
        // 20 pass unchanged.
        if (title.length() >= 21) {
            title = title.substring(0, 20);
        }
        String re_param = api.submitLyContentParams(title, content);
        String re_str = api.submitLyContentParams(title, content);
        if (re_param == null) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Set before posting so that the callbacks report a collection rather than an edit or
        // delete.
        pendingOp = 0;
        postWithDialog(bUrl, re_param, re_str, "正在提交...");
        return true;
    }

    /**
     * 截屏功能：获取当前窗口内容，裁剪状态栏后保存为 JPEG 文件
     */
    public final void captureScreen() {
        // Renders the decor view's drawing cache into a bitmap, crops the status bar off, writes a
        // JPEG at quality 90 under the liuyao folder and asks the media scanner to index the file.
        StoragePaths paths = new StoragePaths();
        String fileName = "liuyao_" + System.currentTimeMillis();
        String dirName = paths.liuyaoDir;
        String fileAddress = paths.resolveSdPath(paths.liuyaoDir + fileName + ".jpg");
        View view = getWindow().getDecorView();
        boolean isCreateSuccess = true;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is the status bar height. Example: a 1080x2340 screen with
        // a 63 px bar gives a 1080x2277 bitmap starting at y = 63.
        int statusBarHeight = frame.top;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 去掉状态栏
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                dm.widthPixels, dm.heightPixels - statusBarHeight);
        // The cropped copy is already made, so the cache can be freed before the file is written.
        view.destroyDrawingCache();

        try (FileOutputStream fos = new FileOutputStream(fileAddress)) {
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            isCreateSuccess = false;
        }
        // Only a written file is broadcast to the media scanner, so the gallery can show it.
        if (isCreateSuccess) {
            Uri localUri = Uri.fromFile(new File(fileAddress));
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
        }

        // A null dirName selects the failure toast below.
        if (!isCreateSuccess) {
            dirName = null;
        }
        Toast.makeText(this,
                dirName != null ? "已经截屏保存在到" + dirName + "文件夹下" : "截屏失败！",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示字体调节弹窗
     */
    public void showFontPopup() {
        // The popup is anchored at the bottom center of the first child of the content view.
        fontAdjustPopup = new FontAdjustPopup(this, itemsOnclick_font);
        FontAdjustPopup popup = fontAdjustPopup;
        View content = ((ViewGroup) popup.activity.findViewById(android.R.id.content)).getChildAt(0);
        popup.popup.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示选项弹窗（编辑/删除/截屏/分享等）
     */
    public void showOptionPopup() {
        // LiuYaoState.hasSaved is passed so the popup can vary its items for a case that has
        // already been saved.
        itemsonclickpopupwindow = new OptionPopup(this, itemsOnclick, LiuYaoState.hasSaved, 0);
        OptionPopup popup = itemsonclickpopupwindow;
        View content = ((ViewGroup) popup.activity.findViewById(android.R.id.content)).getChildAt(0);
        popup.popupWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 调整全局字体缩放级别
     *
     * @param sb 操作类型：0-按当前比例刷新，1-放大，2-缩小
     */
    public final void adjustFontScale(int sb) {
        // The current stored scale is loaded first; operation 0 keeps it and just reapplies it to
        // the views.
        ViewScaleUtil.scale = ViewScaleUtil.getFontScale(this);

        // Zoom in divides by 0.95 and zoom out multiplies by it. Example: 1.0 goes to about 1.0526
        // in and 0.95 out; two steps in give about 1.108. Each new value is stored at once.
        if (sb == 1) {
            float fontSizeScale = ViewScaleUtil.getFontScale(this) / 0.95f;
            SharedPreferences.Editor editor = getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).edit();
            editor.putFloat("lyy_font_scale_dt", fontSizeScale);
            editor.commit();
            ViewScaleUtil.scale = fontSizeScale;
            Log.v("test", "addFontSizeScale " + ViewScaleUtil.scale);
        }

        if (sb == 2) {
            float fontSizeScale = ViewScaleUtil.getFontScale(this) * 0.95f;
            SharedPreferences.Editor editor = getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).edit();
            editor.putFloat("lyy_font_scale_dt", fontSizeScale);
            editor.commit();
            ViewScaleUtil.scale = fontSizeScale;
            Log.v("test", "subFontSizeScale " + ViewScaleUtil.scale);
        }

        // Every bound view gets the same operation code, so text and line images scale together.
        ViewScaleUtil.applyTextScale(font_adjust_tv, sb);
        ViewScaleUtil.applyTextScale(qg_for_tv, sb);
        ViewScaleUtil.applyTextScale(qg_for_lab, sb);
        ViewScaleUtil.applyTextScale(showQuestionNoteBtn, sb);
        ViewScaleUtil.applyTextScale(guashen_tv, sb);
        ViewScaleUtil.applyTextScale(guashen_note_tv, sb);
        ViewScaleUtil.applyTextScale(shensha_tv, sb);
        ViewScaleUtil.applyTextScale(shensha_note_tv, sb);
        ViewScaleUtil.applyTextScale(time_lab_tv, sb);
        ViewScaleUtil.applyTextScale(time_tv, sb);
        ViewScaleUtil.applyTextScale(key_year, sb);
        ViewScaleUtil.applyTextScale(key_month, sb);
        ViewScaleUtil.applyTextScale(key_day, sb);
        ViewScaleUtil.applyTextScale(key_xk, sb);
        ViewScaleUtil.applyTextScale(question_for_note, sb);
        ViewScaleUtil.applyTextScale(question_for_note_lab, sb);
        ViewScaleUtil.applyTextScale(collection_tv, sb);
        ViewScaleUtil.applyTextScale(yongti_btn_tv, sb);
        ViewScaleUtil.applyTextScale(key_monthday, sb);
        ViewScaleUtil.applyTextScale(key_month_lab, sb);
        ViewScaleUtil.applyTextScale(key_day_lab, sb);
        ViewScaleUtil.applyTextScale(qg_styple_tv, sb);
        ViewScaleUtil.applyTextScale(qg_styple_tv_lab, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_5, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_4, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_3, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_2, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_1, sb);
        ViewScaleUtil.applyTextScale(thisgua_liushen_0, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_5, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_4, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_3, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_2, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_1, sb);
        ViewScaleUtil.applyTextScale(thisgua_liuqin_0, sb);
        ViewScaleUtil.applyTextScale(shiying_5, sb);
        ViewScaleUtil.applyTextScale(shiying_4, sb);
        ViewScaleUtil.applyTextScale(shiying_3, sb);
        ViewScaleUtil.applyTextScale(shiying_2, sb);
        ViewScaleUtil.applyTextScale(shiying_1, sb);
        ViewScaleUtil.applyTextScale(shiying_0, sb);
        ViewScaleUtil.applyTextScale(thisgua_name_tv, sb);
        ViewScaleUtil.applyTextScale(fushen_0, sb);
        ViewScaleUtil.applyTextScale(fushen_1, sb);
        ViewScaleUtil.applyTextScale(fushen_2, sb);
        ViewScaleUtil.applyTextScale(fushen_3, sb);
        ViewScaleUtil.applyTextScale(fushen_4, sb);
        ViewScaleUtil.applyTextScale(fushen_5, sb);
        ViewScaleUtil.applyTextScale(fuqin_0, sb);
        ViewScaleUtil.applyTextScale(fuqin_1, sb);
        ViewScaleUtil.applyTextScale(fuqin_2, sb);
        ViewScaleUtil.applyTextScale(fuqin_3, sb);
        ViewScaleUtil.applyTextScale(fuqin_4, sb);
        ViewScaleUtil.applyTextScale(fuqin_5, sb);
        ViewScaleUtil.applyTextScale(thisgua_tz_tv, sb);
        ViewScaleUtil.applyTextScale(har_exp, sb);
        ViewScaleUtil.applyTextScale(lh_exp, sb);
        ViewScaleUtil.applyTextScale(lc_exp, sb);
        ViewScaleUtil.applyTextScale(cs_exp, sb);
        ViewScaleUtil.applyTextScale(shikong_exp, sb);
        ViewScaleUtil.applyTextScale(yingkong_exp, sb);
        ViewScaleUtil.applyTextScale(dy_exp, sb);
        ViewScaleUtil.applyTextScale(duanci, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_5, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_4, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_3, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_2, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_1, sb);
        ViewScaleUtil.applyImageScale(thisgua_yao_0, sb);
        // Changed-hexagram views are null in the static layout, so they are scaled only in the
        // changing case.
        if (!LiuYaoState.isValidGua()) {
            ViewScaleUtil.applyTextScale(togua_name_tv, sb);
            ViewScaleUtil.applyTextScale(togua_tz_tv, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_5, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_4, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_3, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_2, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_1, sb);
            ViewScaleUtil.applyTextScale(togua_liuqin_0, sb);
            ViewScaleUtil.applyTextScale(arrow_5, sb);
            ViewScaleUtil.applyTextScale(arrow_4, sb);
            ViewScaleUtil.applyTextScale(arrow_3, sb);
            ViewScaleUtil.applyTextScale(arrow_2, sb);
            ViewScaleUtil.applyTextScale(arrow_1, sb);
            ViewScaleUtil.applyTextScale(arrow_0, sb);
            ViewScaleUtil.applyImageScale(togua_yao_5, sb);
            ViewScaleUtil.applyImageScale(togua_yao_4, sb);
            ViewScaleUtil.applyImageScale(togua_yao_3, sb);
            ViewScaleUtil.applyImageScale(togua_yao_2, sb);
            ViewScaleUtil.applyImageScale(togua_yao_1, sb);
            ViewScaleUtil.applyImageScale(togua_yao_0, sb);
        }
    }

    /**
     * 删除当前记录（支持网络收藏和本地收藏两种模式）
     */
    public final void deleteRecord() {
        // An editing session means the record came from network collection; its id goes to the
        // delete call, and pendingOp 2 picks the delete messages in the callbacks.
        if (LiuYaoState.isEditing) {//网络
            ApiClient api = new ApiClient(this);
            String bUrl = api.deleteCollectionUrl();
            String re_param = api.lyCollectionIdParams(LiuYaoState.networkRecordId);
            pendingOp = 2;
            fetch(bUrl, re_param);
        } else {//本地
            // Local deletion goes by the stored row id; the holder is closed on every path before
            // the result is reported.
            int j_current_id = LiuYaoState.recordId;
            CurrentDbHolder currentDbHelper = new CurrentDbHolder(this);
            boolean rsl;
            if (!currentDbHelper.isValid()) {
                Log.v("test", "deleteUserFromBd db.isValid");
                currentDbHelper.close();
                rsl = false;
            } else {
                if (currentDbHelper.deleteById(j_current_id) >= 1) {
                    currentDbHelper.close();
                    rsl = true;
                } else {
                    currentDbHelper.close();
                    rsl = false;
                }
            }
            if (!rsl) {
                Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
            } else {
                // Set to 8 after a delete, as after a network delete, and the screen then closes
                // because its record is gone.
                AppState.refreshCode = 8;
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 计算起卦时间的干支与农历，显示时间信息和神煞
     */
    public final void initTimeInfo() {
        // Computes the four pillars for the cast time; keepDayPillar follows whether this is a new
        // record.
        DivinationChart gc = new DivinationChart(LiuYaoState.year, LiuYaoState.month, LiuYaoState.day,
                LiuYaoState.hour, LiuYaoState.minute, 1);
        gc.keepDayPillar = LiuYaoState.isNewRecord;
        // On success, the four pillars are written into LiuYaoState fields that also serve other
        // roles: remark holds the year pillar, thisGua the month, toGua the day and detail the
        // hour. The code below and onCreate read them in these roles. On failure, the earlier
        // values stay.
        if (gc.compute()) {
            LiuYaoState.remark = gc.yearPillar;
            LiuYaoState.thisGua = gc.monthPillar;
            LiuYaoState.toGua = gc.dayPillar;
            LiuYaoState.detail = gc.hourPillar;
            LunarDate offset = LunarConverter.lookup(LiuYaoState.year, LiuYaoState.month, LiuYaoState.day);
            LiuYaoState.summary = "" + offset.lunarYear;
            LiuYaoState.title = offset.lunarMonth;
            LiuYaoState.note = offset.lunarDay;
        }

        time_tv = (TextView) findViewById(R.id.yao_qustion_time_tv);
        key_year = (TextView) findViewById(R.id.liuyao_year_key_tv);
        key_month = (TextView) findViewById(R.id.liuyao_month_key_tv);
        key_day = (TextView) findViewById(R.id.liuyao_day_key_tv);
        key_xk = (TextView) findViewById(R.id.liuyao_xk_tv);
        key_month_lab = (TextView) findViewById(R.id.liuyao_month_key_lab_tv);
        key_day_lab = (TextView) findViewById(R.id.liuyao_day_key_lab_tv);
        time_lab_tv = (TextView) findViewById(R.id.yao_qustion_time_lab_tv);
        key_monthday = (TextView) findViewById(R.id.liuyao_monthday_key_lab_tv);

        // Builds a two-line time text: solar date and time first, then lunar year, month, day and
        // the hour pillar.
        String str = "阳历" + LiuYaoState.year + "年" + LiuYaoState.month + "月" + LiuYaoState.day + "日"
                + LiuYaoState.hour + "时" + LiuYaoState.minute + "分" + "\n农历" + LiuYaoState.summary
                + "年" + LiuYaoState.title + "月" + LiuYaoState.note + ", " + LiuYaoState.detail + " 时";
        time_tv.setText(str);

        String yearGanZhi = LiuYaoState.remark;
        String monthGanZhi = LiuYaoState.thisGua;
        String dayGanZhi = LiuYaoState.toGua;
        String hourGanZhi = LiuYaoState.detail;
        // The day stem drives the six gods in fillThisGua, and the day pillar yields the void
        // branches used by the void-line notes.
        dayStem = dayGanZhi.substring(0, 1);
        key_year.setText("(" + yearGanZhi + "年) ");
        // 旬空
        curr_xk = GanZhiTables.getVoidBranches(dayGanZhi);
        key_xk.setText(" (空 " + curr_xk + ")");
        key_month.setText(" " + monthGanZhi + " ");
        key_day.setText(" " + dayGanZhi + " ");
        shensha_tv = (TextView) findViewById(R.id.liuyao_ss_tv);
        shensha_note_tv = (TextView) findViewById(R.id.liuyao_ss_note_tv);
        // 日干、日支、月支
        String dayGan = LiuYaoState.toGua.substring(0, 1);
        String dayZhi = LiuYaoState.toGua.substring(1, 2);
        String monthZhi = LiuYaoState.thisGua.substring(1, 2);

        // The shensha lines are built only when the ly_shensha preference, true by default, is on;
        // otherwise both views are hidden.
        if (!getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_shensha", true)) {
            shensha_tv.setVisibility(View.GONE);
            shensha_note_tv.setVisibility(View.GONE);
        } else {
            String abs_exp = "驿马-";
            abs_exp += ToastUtils.getYiMa(dayZhi);
            abs_exp += "  桃花-";
            abs_exp += ToastUtils.getTaoHua(dayZhi);
            abs_exp += "  禄神-";
            abs_exp += ToastUtils.getLuShen(dayGan);
            abs_exp += "  贵人-";
            abs_exp += ToastUtils.getGuiRen(dayGan);
            abs_exp += "\n文昌-";
            abs_exp += ToastUtils.getWenChang(dayGan);
            abs_exp += "  劫煞-";
            abs_exp += ToastUtils.getJieSha(dayZhi);
            abs_exp += "  华盖-";
            abs_exp += ToastUtils.getHuaGai(dayZhi);
            abs_exp += "  将星-";
            abs_exp += ToastUtils.getJiangXing(dayZhi);
            abs_exp += "\n天喜-";
            // Heavenly joy follows the season of the month branch. Example: a month branch of 寅, 卯
            // or 辰 gives 戌. A branch outside the table adds nothing after the label.
            if (monthZhi.equals("寅") || monthZhi.equals("卯") || monthZhi.equals("辰")) {
                abs_exp += "戌";
            } else if (monthZhi.equals("巳") || monthZhi.equals("午") || monthZhi.equals("未")) {
                abs_exp += "丑";
            } else if (monthZhi.equals("申") || monthZhi.equals("酉") || monthZhi.equals("戌")) {
                abs_exp += "辰";
            } else if (monthZhi.equals("亥") || monthZhi.equals("子") || monthZhi.equals("丑")) {
                abs_exp += "未";
            }

            abs_exp += "  天医-";
            // Heavenly doctor is the branch just before the month branch. Example: 子 gives 亥 and 寅
            // gives 丑.
            if (monthZhi.equals("子")) {
                abs_exp += "亥";
            } else if (monthZhi.equals("丑")) {
                abs_exp += "子";
            } else if (monthZhi.equals("寅")) {
                abs_exp += "丑";
            } else if (monthZhi.equals("卯")) {
                abs_exp += "寅";
            } else if (monthZhi.equals("辰")) {
                abs_exp += "卯";
            } else if (monthZhi.equals("巳")) {
                abs_exp += "辰";
            } else if (monthZhi.equals("午")) {
                abs_exp += "巳";
            } else if (monthZhi.equals("未")) {
                abs_exp += "午";
            } else if (monthZhi.equals("申")) {
                abs_exp += "未";
            } else if (monthZhi.equals("酉")) {
                abs_exp += "申";
            } else if (monthZhi.equals("戌")) {
                abs_exp += "酉";
            } else if (monthZhi.equals("亥")) {
                abs_exp += "戌";
            }

            abs_exp += "  阳刃-";
            // Yang blade is looked up by the day stem, one fixed branch per stem.
            if (dayGan.equals("甲")) {
                abs_exp += "卯";
            } else if (dayGan.equals("乙")) {
                abs_exp += "寅";
            } else if (dayGan.equals("丙")) {
                abs_exp += "午";
            } else if (dayGan.equals("丁")) {
                abs_exp += "巳";
            } else if (dayGan.equals("戊")) {
                abs_exp += "午";
            } else if (dayGan.equals("己")) {
                abs_exp += "巳";
            } else if (dayGan.equals("庚")) {
                abs_exp += "酉";
            } else if (dayGan.equals("辛")) {
                abs_exp += "申";
            } else if (dayGan.equals("壬")) {
                abs_exp += "子";
            } else if (dayGan.equals("癸")) {
                abs_exp += "亥";
            }

            abs_exp += "  灾煞-";
            // Disaster sha is looked up by the day branch. Example: a day branch of 子 gives 午.
            if (dayZhi.equals("子")) {
                abs_exp += "午";
            } else if (dayZhi.equals("丑")) {
                abs_exp += "卯";
            } else if (dayZhi.equals("寅")) {
                abs_exp += "子";
            } else if (dayZhi.equals("卯")) {
                abs_exp += "酉";
            } else if (dayZhi.equals("辰")) {
                abs_exp += "午";
            } else if (dayZhi.equals("巳")) {
                abs_exp += "卯";
            } else if (dayZhi.equals("午")) {
                abs_exp += "子";
            } else if (dayZhi.equals("未")) {
                abs_exp += "酉";
            } else if (dayZhi.equals("申")) {
                abs_exp += "午";
            } else if (dayZhi.equals("酉")) {
                abs_exp += "卯";
            } else if (dayZhi.equals("戌")) {
                abs_exp += "子";
            } else if (dayZhi.equals("亥")) {
                abs_exp += "酉";
            }

            abs_exp += "\n谋星-";
            // The day branch's group of three picks one branch. Example: 申, 子 or 辰 gives 戌.
            if (dayZhi.equals("申") || dayZhi.equals("子") || dayZhi.equals("辰")) {
                abs_exp += "戌";
            } else if (dayZhi.equals("巳") || dayZhi.equals("酉") || dayZhi.equals("丑")) {
                abs_exp += "未";
            } else if (dayZhi.equals("寅") || dayZhi.equals("午") || dayZhi.equals("戌")) {
                abs_exp += "辰";
            } else if (dayZhi.equals("亥") || dayZhi.equals("卯") || dayZhi.equals("未")) {
                abs_exp += "丑";
            }

            shensha_tv.setText(abs_exp);
        }

        // Body-of-hexagram views are bound here but filled by fillThisGua, which runs after this
        // method.
        guashen_ll = (LinearLayout) findViewById(R.id.guashen_ll);
        guashen_tv = (TextView) findViewById(R.id.liuyao_guashen_tv);
        guashen_note_tv = (TextView) findViewById(R.id.liuyao_guashen_note_tv);
    }

    /**
     * 填充本卦：六神、六亲、爻象、世应、伏神、卦身
     */
    public final void fillThisGua() {
        // Requires qgua and dayStem to be set, so it runs after onCreate's validation and after
        // initTimeInfo.
        thisgua_name_tv.setText(qgua.palace + ": " + qgua.name);
        EncodingTable encodingTable = new EncodingTable();
        // Each line's six-god label depends only on the day stem and the line index.
        String liushen5 = encodingTable.getLiuShen(dayStem, 5);
        String liushen4 = encodingTable.getLiuShen(dayStem, 4);
        String liushen3 = encodingTable.getLiuShen(dayStem, 3);
        String liushen2 = encodingTable.getLiuShen(dayStem, 2);
        String liushen1 = encodingTable.getLiuShen(dayStem, 1);
        String liushen0 = encodingTable.getLiuShen(dayStem, 0);
        thisgua_liushen_5.setText(liushen5);
        thisgua_liushen_4.setText(liushen4);
        thisgua_liushen_3.setText(liushen3);
        thisgua_liushen_2.setText(liushen2);
        thisgua_liushen_1.setText(liushen1);
        thisgua_liushen_0.setText(liushen0);
        thisgua_liuqin_5.setText(qgua.line5);
        thisgua_liuqin_4.setText(qgua.line4);
        thisgua_liuqin_3.setText(qgua.line3);
        thisgua_liuqin_2.setText(qgua.line2);
        thisgua_liuqin_1.setText(qgua.line1);
        thisgua_liuqin_0.setText(qgua.line0);

        // 纳甲说明
        if (show_nagan) {
            // Characters 0-2 of binaryCode are the lower trigram and 3-5 the upper, as in the
            // changed-hexagram code in onCreate.
            String sub_inner = qgua.binaryCode.substring(0, 3);
            String sub_outer = qgua.binaryCode.substring(3);
            String round_outer = " " + encodingTable.getStemByTrigram(sub_outer, 1);
            String round_inner = " " + encodingTable.getStemByTrigram(sub_inner, 2);
            thisgua_liuqin_5.setText(qgua.line5 + round_outer);
            thisgua_liuqin_4.setText(qgua.line4 + round_outer);
            thisgua_liuqin_3.setText(qgua.line3 + round_outer);
            thisgua_liuqin_2.setText(qgua.line2 + round_inner);
            thisgua_liuqin_1.setText(qgua.line1 + round_inner);
            thisgua_liuqin_0.setText(qgua.line0 + round_inner);
        }

        if (qgua.binaryCode.charAt(5) == '1') {
            thisgua_yao_5.setImageDrawable(yang);
        } else {
            thisgua_yao_5.setImageDrawable(yin);
        }
        if (qgua.binaryCode.charAt(4) == '1') {
            thisgua_yao_4.setImageDrawable(yang);
        } else {
            thisgua_yao_4.setImageDrawable(yin);
        }
        if (qgua.binaryCode.charAt(3) == '1') {
            thisgua_yao_3.setImageDrawable(yang);
        } else {
            thisgua_yao_3.setImageDrawable(yin);
        }
        if (qgua.binaryCode.charAt(2) == '1') {
            thisgua_yao_2.setImageDrawable(yang);
        } else {
            thisgua_yao_2.setImageDrawable(yin);
        }
        if (qgua.binaryCode.charAt(1) == '1') {
            thisgua_yao_1.setImageDrawable(yang);
        } else {
            thisgua_yao_1.setImageDrawable(yin);
        }
        if (qgua.binaryCode.charAt(0) == '1') {
            thisgua_yao_0.setImageDrawable(yang);
        } else {
            thisgua_yao_0.setImageDrawable(yin);
        }

        // 世爻
        if (qgua.shiIndex == 5) {
            shiying_5.setText("世");
            shi_zhi = qgua.line5.substring(2, 3);
        }
        if (qgua.shiIndex == 4) {
            shiying_4.setText("世");
            shi_zhi = qgua.line4.substring(2, 3);
        }
        if (qgua.shiIndex == 3) {
            shiying_3.setText("世");
            shi_zhi = qgua.line3.substring(2, 3);
        }
        if (qgua.shiIndex == 2) {
            shiying_2.setText("世");
            shi_zhi = qgua.line2.substring(2, 3);
        }
        if (qgua.shiIndex == 1) {
            shiying_1.setText("世");
            shi_zhi = qgua.line1.substring(2, 3);
        }
        if (qgua.shiIndex == 0) {
            shiying_0.setText("世");
            shi_zhi = qgua.line0.substring(2, 3);
        }
        // 应爻
        if (qgua.yingIndex == 5) {
            shiying_5.setText("应");
            ying_zhi = qgua.line5.substring(2, 3);
        }
        if (qgua.yingIndex == 4) {
            shiying_4.setText("应");
            ying_zhi = qgua.line4.substring(2, 3);
        }
        if (qgua.yingIndex == 3) {
            shiying_3.setText("应");
            ying_zhi = qgua.line3.substring(2, 3);
        }
        if (qgua.yingIndex == 2) {
            shiying_2.setText("应");
            ying_zhi = qgua.line2.substring(2, 3);
        }
        if (qgua.yingIndex == 1) {
            shiying_1.setText("应");
            ying_zhi = qgua.line1.substring(2, 3);
        }
        if (qgua.yingIndex == 0) {
            shiying_0.setText("应");
            ying_zhi = qgua.line0.substring(2, 3);
        }

        // 伏神
        Hexagram gua = qgua;
        int fuPos1 = gua.fuShenPos1;
        int fuPos2 = gua.fuShenPos2;
        String fuText1 = gua.fuShenText1;
        String fuText2 = gua.fuShenText2;
        // Up to two hidden spirits are placed at their positions; a position outside 0-5 shows
        // nothing, and the second one overwrites the first at a shared position.
        if (fuPos1 == 0) {
            fushen_0.setText("伏:");
            fuqin_0.setText(fuText1);
        }
        if (fuPos1 == 1) {
            fushen_1.setText("伏:");
            fuqin_1.setText(fuText1);
        }
        if (fuPos1 == 2) {
            fushen_2.setText("伏:");
            fuqin_2.setText(fuText1);
        }
        if (fuPos1 == 3) {
            fushen_3.setText("伏:");
            fuqin_3.setText(fuText1);
        }
        if (fuPos1 == 4) {
            fushen_4.setText("伏:");
            fuqin_4.setText(fuText1);
        }
        if (fuPos1 == 5) {
            fushen_5.setText("伏:");
            fuqin_5.setText(fuText1);
        }
        if (fuPos2 == 0) {
            fushen_0.setText("伏:");
            fuqin_0.setText(fuText2);
        }
        if (fuPos2 == 1) {
            fushen_1.setText("伏:");
            fuqin_1.setText(fuText2);
        }
        if (fuPos2 == 2) {
            fushen_2.setText("伏:");
            fuqin_2.setText(fuText2);
        }
        if (fuPos2 == 3) {
            fushen_3.setText("伏:");
            fuqin_3.setText(fuText2);
        }
        if (fuPos2 == 4) {
            fushen_4.setText("伏:");
            fuqin_4.setText(fuText2);
        }
        if (fuPos2 == 5) {
            fushen_5.setText("伏:");
            fuqin_5.setText(fuText2);
        }

        // Same last-match-wins order as for the changed hexagram.
        if (qgua.sixHarmony == 1) {
            thisgua_tz_tv.setText("六合卦");
        }
        if (qgua.sixClash == 1) {
            thisgua_tz_tv.setText("六冲卦");
        }
        if (qgua.wanderingSoul == 1) {
            thisgua_tz_tv.setText("游魂卦");
        }
        if (qgua.returningSoul == 1) {
            thisgua_tz_tv.setText("归魂卦");
        }

        // 卦身：由世爻阴阳与世爻位置定
        int shiIndex = qgua.shiIndex;
        String guashen_zhi;
        // Example: a yang world-line branch at index 2 gives 寅; a yin one at index 2 gives 申. An
        // index outside 0-5 leaves the result empty.
        if (GanZhiTables.getYinYang(shi_zhi).equals("阳")) {
            guashen_zhi = shiIndex == 5 ? "巳" : "";
            if (shiIndex == 4) {
                guashen_zhi = "辰";
            }
            if (shiIndex == 3) {
                guashen_zhi = "卯";
            }
            if (shiIndex == 2) {
                guashen_zhi = "寅";
            }
            if (shiIndex == 1) {
                guashen_zhi = "丑";
            }
            if (shiIndex == 0) {
                guashen_zhi = "子";
            }
        } else {
            guashen_zhi = shiIndex == 5 ? "亥" : "";
            if (shiIndex == 4) {
                guashen_zhi = "戌";
            }
            if (shiIndex == 3) {
                guashen_zhi = "酉";
            }
            if (shiIndex == 2) {
                guashen_zhi = "申";
            }
            if (shiIndex == 1) {
                guashen_zhi = "未";
            }
            if (shiIndex == 0) {
                guashen_zhi = "午";
            }
        }
        guashen = guashen_zhi;

        // 香闺
        String gs = guashen;
        // Looked up from the body branch by pairs; an empty or unknown branch gives an empty
        // string.
        if (gs.equals("丑") || gs.equals("未")) {
            xianggui = "子亥";
        } else if (gs.equals("辰") || gs.equals("戌")) {
            xianggui = "子亥";
        } else if (gs.equals("申") || gs.equals("酉")) {
            xianggui = "寅卯";
        } else if (gs.equals("巳") || gs.equals("午")) {
            xianggui = "申酉";
        } else if (gs.equals("寅") || gs.equals("卯")) {
            xianggui = "辰戌丑未";
        } else if (gs.equals("子") || gs.equals("亥")) {
            xianggui = "巳午";
        } else {
            xianggui = "";
        }

        // 床帐
        if (gs.equals("丑") || gs.equals("未")) {
            chuangzhang = "申酉";
        } else if (gs.equals("辰") || gs.equals("戌")) {
            chuangzhang = "申酉";
        } else if (gs.equals("申") || gs.equals("酉")) {
            chuangzhang = "子亥";
        } else if (gs.equals("巳") || gs.equals("午")) {
            chuangzhang = "辰戌丑未";
        } else if (gs.equals("寅") || gs.equals("卯")) {
            chuangzhang = "巳午";
        } else if (gs.equals("子") || gs.equals("亥")) {
            chuangzhang = "寅卯";
        } else {
            chuangzhang = "";
        }

        // The whole row follows the ToastUtils setting; its text is set only when a body branch
        // was found.
        if (ToastUtils.isGuaShenEnabled(this)) {
            guashen_ll.setVisibility(View.VISIBLE);
            String shown = guashen;
            if (shown != null && shown.length() > 0) {
                guashen_tv.setText(guashen + "  香闺 - " + xianggui + "  床帐 - " + chuangzhang);
            }
        } else {
            guashen_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 修改问题与备注（网络收藏提交到服务器，本地收藏更新数据库）
     */
    public final void updateQgName(String saved_name, String note) {
        // LiuYaoState is updated first because buildRecord and buildKey read the new question and
        // note from it.
        LiuYaoState.name = saved_name;
        LiuYaoState.categoryName = note;

        // A network record is resent with its id and the new content; pendingOp 1 makes the
        // callbacks report an edit.
        if (LiuYaoState.isEditing) {
            if (!UserSession.isLoggedIn(this)) {
                ToastUtils.show(this, "修改网络收藏需要先登录");
            } else if (MemberManager.checkAuthWrite(this)) {
                GuaRecord currentRecord = buildRecord();
                String content = currentRecord.toJson();
                // dataHelper comes from the inherited class; the title is the record's short name.
                String bUrl = dataHelper.updateCollectionUrl();
                String title = currentRecord.getShortName();
                String re_param = dataHelper.lyCollectionParams(LiuYaoState.networkRecordId, title, content);
                String re_str = dataHelper.lyCollectionParams(LiuYaoState.networkRecordId, title, content);
                if (re_param == null) {
                    Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                } else {
                    pendingOp = 1;
                    postWithDialog(bUrl, re_param, re_str, "正在提交...");
                }
            }
        } else {//本地
            // A local update matches by recordId and counts as failed when the holder is invalid
            // or no row changed.
            CurrentDbHolder currentDbHelper = new CurrentDbHolder(this);
            if (!currentDbHelper.isValid()
                    || currentDbHelper.updateRecord(buildKey(saved_name, note), LiuYaoState.recordId) < 1) {
                currentDbHelper.close();
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
            } else {
                currentDbHelper.close();
                LiuYaoState.name = saved_name;
                LiuYaoState.categoryName = note;
                //恢复界面状态
                question_for_note.setText(LiuYaoState.categoryName);
                qg_for_tv.setText(LiuYaoState.name);
                question_for_note_ll.setVisibility(View.GONE);
                if (LiuYaoState.categoryName.length() < 1) {
                    showQuestionNoteBtn.setVisibility(View.GONE);
                } else {
                    showQuestionNoteBtn.setVisibility(View.GONE);
                    question_for_note_ll.setVisibility(View.VISIBLE);
                }
                // Set to 9 after an edit, the same value as after a network edit.
                AppState.refreshCode = 9;
                ToastUtils.show(this, "修改成功");
            }
        }
    }

    /**
     * Static entry points used by listener classes, each forwarding to the instance method of the
     * given form.
     */
    public static void changeFontScale(ShowLiuYaoForm form, int sb) {
        form.adjustFontScale(sb);
    }

    public static void saveQuestionEdit(ShowLiuYaoForm form, String saved_name, String note) {
        form.updateQgName(saved_name, note);
    }

    public static void performDelete(ShowLiuYaoForm form) {
        form.deleteRecord();
    }

    public static void askShare(ShowLiuYaoForm form) {
        form.showShareDialog();
    }

    public static void openEditDialog(ShowLiuYaoForm form) {
        form.showEditDialog();
    }

    public static void askDelete(ShowLiuYaoForm form) {
        form.confirmDelete();
    }

    public static void openPermissionSettings(ShowLiuYaoForm form) {
        form.goToPermissionSettings();
    }

    public static void openYongti(ShowLiuYaoForm form) {
        form.showYongtiForm();
    }

    public static void takeScreenshot(ShowLiuYaoForm form) {
        form.captureScreen();
    }

    public final void showYongtiForm() {
        // Opens YongtiForm through the AppUtil helper.
        AppUtil.startActivity(this, YongtiForm.class);
    }

    /**
     * 构建数据库查询条件：问题名称 + "#" + 分类名
     *
     * @param question_name     问题名称
     * @param question_category 分类名称
     * @return 格式化后的查询条件字符串
     */
    public String buildKey(String question_name, String question_category) {
        // '#' joins question and note, so any '#' inside either part becomes 'h' to keep one
        // separator. Example: "a#b" and "c" give "ahb#c".
        return question_name.replace("#", "h") + "#" + question_category.replace("#", "h");
    }

    @Override
    public void onRequestFailure() {
        // The same pendingOp values as in onRequestSuccess pick the failure message; any other
        // value gets a generic one.
        int op = pendingOp;
        ToastUtils.show(this,
                op == 0 ? "网络收藏失败"
                        : op == 1 ? "网络修改失败"
                        : op == 2 ? "网络删除失败" : "网络操作失败");
    }

    /**
     * 判断应用是否缺少所需权限
     *
     * @return true 表示缺少权限，false 表示权限全部已授予
     */
    public final boolean lackOfNeededPermission() {
        // From R on, the answer depends only on all-files access, and dialog_msg and
        // missPermission are left as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+：检查是否获得了管理所有文件权限
            return !Environment.isExternalStorageManager();
        }
        // For SDKs above M, each entry of neededPermissions is checked by its index, and the label
        // at the same index goes into dialog_msg. Example: with only read access missing,
        // missPermission holds that one entry and dialog_msg is "读外部权限\n". At M and below the
        // method returns false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            dialog_msg = "";
            missPermission.clear();
            getPermissionLabel();
            int perCount = 0;
            for (String permission : neededPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missPermission.add(permission);
                    dialog_msg = dialog_msg + missPermission_Title.get(perCount) + "\n";
                }
                perCount++;
            }

            if (missPermission.size() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断当前用户是否拥有会员权限
     */
    public boolean isMemberAuthorized() {
        // Checks member status for network collection; the separate login and write checks happen
        // inside submitNetworkCollection.
        return new MemberManager().checkAuth(this);
    }

    /**
     * 显示收藏时的问题与备注输入框
     */
    public final void showCollectInputDialog() {
        // Unlocks the dialog state; the note is prefilled only for a case that was already saved,
        // so a new case starts with an empty note.
        LiuYaoState.isLocked = false;
        String question = LiuYaoState.name;
        String note = LiuYaoState.hasSaved ? LiuYaoState.categoryName : "";
        new CollectionDialogs().showNoteInput(this, question, note, canSaveLocally, new ShowLiuYaoInputCallback(this));
    }

    public final void confirmDelete() {
        // Deletion happens only through the positive listener; cancel goes to a listener of its
        // own.
        new AlertDialog.Builder(this)
                .setTitle("删除")
                .setIcon(R.drawable.mds_note)
                .setMessage("确定删除此卦")
                .setPositiveButton("确定", new ShowLiuYaoFormConfirmChoiceListener(this))
                .setNegativeButton("取消", new ShowLiuYaoFormEmptyDialogListener(this)).show();
    }

    /**
     * 将当前起卦数据打包为收藏记录
     */
    public final GuaRecord buildRecord() {
        // A static case stores "static" as the changed name, matching saveLocalRecord; the
        // timestamp is taken at build time.
        String hgName = LiuYaoState.isValidGua() ? "static" : hgua.name;

        GuaRecord record = new GuaRecord();
        record.name = LiuYaoState.name;
        record.note = LiuYaoState.categoryName;
        record.inputGua = LiuYaoState.inputGua;
        record.thisGua = qgua.name;
        record.toGua = hgName;
        record.year = LiuYaoState.year;
        record.month = LiuYaoState.month;
        record.day = LiuYaoState.day;
        record.hour = LiuYaoState.hour;
        record.minute = LiuYaoState.minute;
        record.timestamp = System.currentTimeMillis();
        return record;
    }

    public String buildTitle() {
        // History title: "primary --> changed" for a changing case, and just the primary name
        // otherwise.
        return !LiuYaoState.isValidGua() ? qgua.name + " --> " + hgua.name : qgua.name;
    }

    /**
     * 本卦世爻所在爻的文字
     */
    public String getShiYaoLine() {
        // Returns the world line's text, or null when shiIndex is outside 0-5; onCreate skips the
        // world-line notes on null.
        Hexagram gua = qgua;
        int index = gua.shiIndex;
        if (index == 0) {
            return gua.line0;
        }
        if (index == 1) {
            return gua.line1;
        }
        if (index == 2) {
            return gua.line2;
        }
        if (index == 3) {
            return gua.line3;
        }
        if (index == 4) {
            return gua.line4;
        }
        if (index == 5) {
            return gua.line5;
        }
        return null;
    }

    /**
     * 本卦应爻所在爻的文字
     */
    public String getYingYaoLine() {
        // Same lookup for the response line, by yingIndex.
        Hexagram gua = qgua;
        int index = gua.yingIndex;
        if (index == 0) {
            return gua.line0;
        }
        if (index == 1) {
            return gua.line1;
        }
        if (index == 2) {
            return gua.line2;
        }
        if (index == 3) {
            return gua.line3;
        }
        if (index == 4) {
            return gua.line4;
        }
        if (index == 5) {
            return gua.line5;
        }
        return null;
    }

    /**
     * 打开系统权限设置页
     */
    public final void goToPermissionSettings() {
        // From R on, the all-files access screen is opened without a result code; below R, the
        // app-details screen is opened with 123 so onActivityResult can recheck. At M and below
        // nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 123);
        }
    }

    /**
     * 所需权限的提示标签，与 neededPermissions 一一对应
     */
    public final void getPermissionLabel() {
        // Cleared before adding, so repeated calls keep exactly two labels, in the order of
        // neededPermissions.
        missPermission_Title.clear();
        missPermission_Title.add("访问外部存储");
        missPermission_Title.add("读外部权限");
    }

    /**
     * 绑定本卦相关控件并清空内容
     */
    public final void initThisGuaViews() {
        // Binds views that both layouts share and clears them, so fillThisGua sets only the rows
        // that apply.
        thisgua_name_tv = (TextView) findViewById(R.id.liuyao_thisguaname_tv);
        thisgua_tz_tv = (TextView) findViewById(R.id.thisgua_tz_tv);
        thisgua_tz_tv.setText("");
        thisgua_liushen_5 = (TextView) findViewById(R.id.liuyao_liushen5_tv);
        thisgua_liushen_4 = (TextView) findViewById(R.id.liuyao_liushen4_tv);
        thisgua_liushen_3 = (TextView) findViewById(R.id.liuyao_liushen3_tv);
        thisgua_liushen_2 = (TextView) findViewById(R.id.liuyao_liushen2_tv);
        thisgua_liushen_1 = (TextView) findViewById(R.id.liuyao_liushen1_tv);
        thisgua_liushen_0 = (TextView) findViewById(R.id.liuyao_liushen0_tv);
        thisgua_liuqin_5 = (TextView) findViewById(R.id.liuyao_thisliuqin5_tv);
        thisgua_liuqin_4 = (TextView) findViewById(R.id.liuyao_thisliuqin4_tv);
        thisgua_liuqin_3 = (TextView) findViewById(R.id.liuyao_thisliuqin3_tv);
        thisgua_liuqin_2 = (TextView) findViewById(R.id.liuyao_thisliuqin2_tv);
        thisgua_liuqin_1 = (TextView) findViewById(R.id.liuyao_thisliuqin1_tv);
        thisgua_liuqin_0 = (TextView) findViewById(R.id.liuyao_thisliuqin0_tv);
        thisgua_yao_5 = (ImageView) findViewById(R.id.liuyao_thisyao5_iv);
        thisgua_yao_4 = (ImageView) findViewById(R.id.liuyao_thisyao4_iv);
        thisgua_yao_3 = (ImageView) findViewById(R.id.liuyao_thisyao3_iv);
        thisgua_yao_2 = (ImageView) findViewById(R.id.liuyao_thisyao2_iv);
        thisgua_yao_1 = (ImageView) findViewById(R.id.liuyao_thisyao1_iv);
        thisgua_yao_0 = (ImageView) findViewById(R.id.liuyao_thisyao0_iv);
        shiying_5 = (TextView) findViewById(R.id.liuyao_shiying5_tv);
        shiying_4 = (TextView) findViewById(R.id.liuyao_shiying4_tv);
        shiying_3 = (TextView) findViewById(R.id.liuyao_shiying3_tv);
        shiying_2 = (TextView) findViewById(R.id.liuyao_shiying2_tv);
        shiying_1 = (TextView) findViewById(R.id.liuyao_shiying1_tv);
        shiying_0 = (TextView) findViewById(R.id.liuyao_shiying0_tv);
        fushen_0 = (TextView) findViewById(R.id.liuyao_fushen0_tv);
        fushen_1 = (TextView) findViewById(R.id.liuyao_fushen1_tv);
        fushen_2 = (TextView) findViewById(R.id.liuyao_fushen2_tv);
        fushen_3 = (TextView) findViewById(R.id.liuyao_fushen3_tv);
        fushen_4 = (TextView) findViewById(R.id.liuyao_fushen4_tv);
        fushen_5 = (TextView) findViewById(R.id.liuyao_fushen5_tv);
        fuqin_0 = (TextView) findViewById(R.id.liuyao_fuliuqin0_tv);
        fuqin_1 = (TextView) findViewById(R.id.liuyao_fuliuqin1_tv);
        fuqin_2 = (TextView) findViewById(R.id.liuyao_fuliuqin2_tv);
        fuqin_3 = (TextView) findViewById(R.id.liuyao_fuliuqin3_tv);
        fuqin_4 = (TextView) findViewById(R.id.liuyao_fuliuqin4_tv);
        fuqin_5 = (TextView) findViewById(R.id.liuyao_fuliuqin5_tv);
        LinearLayout fu0_ll = (LinearLayout) findViewById(R.id.liuyao_fu0_ll);
        LinearLayout fu1_ll = (LinearLayout) findViewById(R.id.liuyao_fu1_ll);
        LinearLayout fu2_ll = (LinearLayout) findViewById(R.id.liuyao_fu2_ll);
        LinearLayout fu3_ll = (LinearLayout) findViewById(R.id.liuyao_fu3_ll);
        LinearLayout fu4_ll = (LinearLayout) findViewById(R.id.liuyao_fu4_ll);
        LinearLayout fu5_ll = (LinearLayout) findViewById(R.id.liuyao_fu5_ll);
        thisgua_liushen_5.setText("");
        thisgua_liushen_4.setText("");
        thisgua_liushen_3.setText("");
        thisgua_liushen_2.setText("");
        thisgua_liushen_1.setText("");
        thisgua_liushen_0.setText("");
        thisgua_liuqin_5.setText("");
        thisgua_liuqin_4.setText("");
        thisgua_liuqin_3.setText("");
        thisgua_liuqin_2.setText("");
        thisgua_liuqin_1.setText("");
        thisgua_liuqin_0.setText("");
        shiying_5.setText("");
        shiying_4.setText("");
        shiying_3.setText("");
        shiying_2.setText("");
        shiying_1.setText("");
        shiying_0.setText("");
        fushen_0.setText("");
        fushen_1.setText("");
        fushen_2.setText("");
        fushen_3.setText("");
        fushen_4.setText("");
        fushen_5.setText("");
        fuqin_0.setText("");
        fuqin_1.setText("");
        fuqin_2.setText("");
        fuqin_3.setText("");
        fuqin_4.setText("");
        fuqin_5.setText("");
        thisgua_tz_tv.setText("");
    }

    /**
     * 已获得存储权限，准备目录后进入收藏流程
     */
    public final void startCollection() {
        // Reached once storage access is known; the directories are prepared before the note
        // dialog, whose result may save locally.
        canSaveLocally = true;
        new StoragePaths().ensureDirectories();
        showCollectInputDialog();
    }

    /**
     * 保存本地收藏
     */
    public boolean saveLocalRecord() {
        // The question and note are stored joined into one key column, in the format buildKey
        // produces.
        String question_key = buildKey(LiuYaoState.name, LiuYaoState.categoryName);

        CurrentDbHolder currentDbHelper = new CurrentDbHolder(this, DBname);
        if (!currentDbHelper.isValid()) {
            Log.v("test", "db.isValid");
            currentDbHelper.close();
            return false;
        }
        String hgName = LiuYaoState.isValidGua() ? "static" : hgua.name;
        ContentValues values = new ContentValues();
        values.put("question_for", question_key);
        values.put("question_input", LiuYaoState.inputGua);
        values.put("question_thisgua", qgua.name);
        values.put("question_togua", hgName);

        // 显示纳甲时以负数日期保存
        int local_day = LiuYaoState.day;
        // Example: with stems shown, day 15 is stored as -15, so the stored day also records that
        // setting.
        if (show_nagan) {
            local_day *= -1;
        }
        values.put("question_yal_year", LiuYaoState.year);
        values.put("question_yal_month", LiuYaoState.month);
        values.put("question_yal_day", local_day);
        values.put("question_hour", LiuYaoState.hour);
        values.put("question_munite", LiuYaoState.minute);
        values.put("qustion_save_time", System.currentTimeMillis());

        // A negative row id means the insert failed; that case returns false without a toast.
        long times = currentDbHelper.insert(values);
        currentDbHelper.close();
        if (times < 0) {
            return false;
        }
        Toast.makeText(this, "本地收藏成功", Toast.LENGTH_SHORT).show();
        return true;
    }

    public final void showShareDialog() {
        // Nothing is shared until the user confirms through the positive listener.
        AppUtil.createTitledDialog(this, "案例交流", "分享此案例到 [案例交流] 模块吗？")
                .setPositiveButton("确定", new ShowLiuYaoFormPositiveChoiceListener(this))
                .setNegativeButton("取消", null).show();
    }

    /**
     * 显示修改问题与备注的输入框
     */
    public final void showEditDialog() {
        String question = LiuYaoState.name;
        String note = LiuYaoState.categoryName;
        // Sets the lock flag, where showCollectInputDialog clears it, and reports to a different
        // callback than the collect dialog.
        LiuYaoState.isLocked = true;
        new CollectionDialogs().showNoteInput(this, question, note, canSaveLocally, new ShowLiuYaoFormCallback(this));
    }

    /**
     * 通过弱引用持有界面，避免内存泄漏
     */
    public class FormHandler extends Handler {
        /**
         * A weak reference lets a pending message run after the activity is gone without holding
         * it in memory.
         */
        public WeakReference<ShowLiuYaoForm> activityRef;

        public FormHandler(ShowLiuYaoForm eActivity) {
            activityRef = new WeakReference<ShowLiuYaoForm>(eActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShowLiuYaoForm activity = activityRef.get();
            // A cleared reference means the activity was collected, so the message is dropped.
            if (activity == null) {
                Log.v("mds", "Activity WeakReference fail");
                return;
            }
            // Message 222 reapplies the stored font scale to the views.
            if (msg.what == 222) {
                activity.refreshFontScale();
            }
            super.handleMessage(msg);
        }
    }
}
