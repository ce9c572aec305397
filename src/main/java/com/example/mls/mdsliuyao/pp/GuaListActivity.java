package com.example.mls.mdsliuyao.pp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AppState;
import app.analysis.net.AsyncActivity;
import app.analysis.net.CacheFileIndex;
import app.analysis.net.CollectionDialogs;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.FileHelper;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.belvabex.CollectionBottomClickListener;
import app.belvabex.GuaListAccessDeniedListener;
import app.belvabex.GuaListCancelListener;
import app.belvabex.GuaListCloseActivityListener;
import app.belvabex.GuaListCloseListener;
import app.belvabex.GuaListDateSetListener;
import app.belvabex.GuaListDeleteListener;
import app.belvabex.GuaListDismissListener;
import app.belvabex.GuaListEmptyDialogListener;
import app.belvabex.GuaListEndDateSetListener;
import app.belvabex.GuaListExportListener;
import app.belvabex.GuaListItemClickListener;
import app.belvabex.GuaListItemLongClickListener;
import app.belvabex.GuaListJoinCollectionClickListener;
import app.belvabex.GuaListLocalDbClickListener;
import app.belvabex.GuaListManageFilesPermissionListener;
import app.belvabex.GuaListMultiActionListener;
import app.belvabex.GuaListMultiChoiceListener;
import app.belvabex.GuaListNameCallback;
import app.belvabex.GuaListNetListClickListener;
import app.belvabex.GuaListNoopDialogListener;
import app.belvabex.GuaListNoteFormClickListener;
import app.belvabex.GuaListQueryToggleListener;
import app.belvabex.GuaListOutputListener;
import app.belvabex.GuaListPermissionDeniedListener;
import app.belvabex.GuaListPopupClickListener;
import app.belvabex.GuaListRecordClickListener;
import app.belvabex.GuaListRenameDbClickListener;
import app.belvabex.GuaListRequestPermissionsListener;
import app.belvabex.GuaListSearchClickListener;
import app.belvabex.GuaListStorageDeniedListener;
import app.belvabex.GuaListStorageSettingsListener;
import app.belvabex.GuaListSubmitClickListener;
import app.belvabex.GuaListSwitchDbClickListener;
import app.belvabex.GuaRecord;
import app.belvabex.LiuYaoState;
import app.ui.listeners.CacheFileEntry;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.us.JionCollectionForm;
import com.example.mls.mdsliuyao.us.UploadCollectionForm;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 本地收藏：当前收藏库中的案例列表、查询、打开、修改、删除，收藏库的切换、新建、重命名与合并，收藏导出
 */
public class GuaListActivity extends AsyncActivity {

    public List<GuaRecord> records = new ArrayList<>();
    public GuaListAdapter adapter = null;
    public ListView listView;
    public TextView dbNameTv;

    public int pageSize = 20;
    public int pageIndex = 0;
    public boolean hasMore = true;
    public String whereClause = "";
    public String[] whereArgs = null;

    public int selectedPosition = 0;
    public int selectedDbIndex = 0;
    public ArrayList<CacheFileEntry> dbFiles = new ArrayList<>();
    public AlertDialog dbDialog;

    public LinearLayout queryPanel;
    public TextView queryNoteText;
    public EditText keyEdit;
    public boolean queryVisible = false;
    public TextView startTimeTv;
    public TextView endTimeTv;
    public int startYear = 0;
    public int startMonth = 0;
    public int startDay = 0;
    public int endYear = 0;
    public int endMonth = 0;
    public int endDay = 0;

    public boolean[] exportChecked = {true, false};
    public boolean exportSqlite = false;
    public boolean exportTxt = false;

    public String editedName = "";
    public String editedRemark = "";

    public PopupWindow popupWindow;
    public boolean dataReady = false;
    public String permMsg = "";
    public AlertDialog permDialog;
    public String[] permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public String[] permissionNames = {"访问外部存储", "读外部权限"};
    public List<String> missedPermissions = new ArrayList<>();

    public class GuaListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hasMore ? records.size() + 1 : records.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= records.size()) {
                View lay = getLayoutInflater().inflate(R.layout.list_more_note_item, null);
                ((TextView) lay.findViewById(R.id.list_more_note_tv)).setText("更多");
                return lay;
            }
            GuaRecord rd = records.get(position);
            View v = getLayoutInflater().inflate(R.layout.gua_list_item, null);
            ((TextView) v.findViewById(R.id.gua_list_item_name_tv)).setText(rd.name);
            ((TextView) v.findViewById(R.id.gua_list_item_gua_tv)).setText(rd.getDisplayTitle());
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(rd.timestamp));
            ((TextView) v.findViewById(R.id.gua_list_item_time_tv)).setText(AppUtil.concat("收藏时间:", time));
            return v;
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_gua_list);

        listView = findViewById(R.id.gua_list_lv);
        dbNameTv = findViewById(R.id.gua_list_db_name_tv);
        queryPanel = findViewById(R.id.gua_list_query_ll);
        queryNoteText = findViewById(R.id.gua_list_query_note_tv);
        startTimeTv = findViewById(R.id.gua_list_query_start_tv);
        endTimeTv = findViewById(R.id.gua_list_query_end_tv);
        keyEdit = findViewById(R.id.gua_list_query_key_et);
        queryPanel.setVisibility(View.GONE);

        findViewById(R.id.gua_list_title_back_iv).setOnClickListener(new GuaListCloseActivityListener(this));
        queryNoteText.setOnClickListener(new GuaListQueryToggleListener(this));
        findViewById(R.id.gua_list_net_tv).setOnClickListener(new GuaListNetListClickListener(this));
        findViewById(R.id.gua_list_use_note_tv).setOnClickListener(new GuaListNoteFormClickListener(this));
        findViewById(R.id.gua_list_db_set_tv).setOnClickListener(new GuaListLocalDbClickListener(this));
        findViewById(R.id.gua_list_db_join_tv).setOnClickListener(new GuaListJoinCollectionClickListener(this));
        findViewById(R.id.gua_list_query_go_tv).setOnClickListener(new GuaListSearchClickListener(this));
        findViewById(R.id.gua_list_bottom_menu_tv).setOnClickListener(new GuaListPopupClickListener(this));
        startTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(new GuaListDateSetListener(GuaListActivity.this), startYear, startMonth, startDay);
            }
        });
        endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(new GuaListEndDateSetListener(GuaListActivity.this), endYear, endMonth, endDay);
            }
        });
        listView.setOnItemClickListener(new GuaListRecordClickListener(this));
        listView.setOnItemLongClickListener(new GuaListItemLongClickListener(this));

        if (!lackOfNeededPermission()) {
            loadRecords();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permDialog = AppUtil.createTitledDialog(this, "请开启权限：", "存储权限\n\n以操作本地收藏案例，否则，您将将无法使用本地收藏")
                    .setPositiveButton("立即开启", new GuaListManageFilesPermissionListener(this))
                    .setNegativeButton("取消", new GuaListAccessDeniedListener(this)).show();
        } else {
            permDialog = AppUtil.createTitledDialog(this, "请开启权限：", permMsg + "\n\n以操作本地收藏案例，否则，您将将无法使用本地收藏")
                    .setPositiveButton("立即开启", new GuaListRequestPermissionsListener(this))
                    .setNegativeButton("取消", new GuaListPermissionDeniedListener(this)).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataReady) {
            // 从"所有文件访问权限"设置页返回
            if (!lackOfNeededPermission()) {
                if (permDialog != null && permDialog.isShowing()) permDialog.dismiss();
                loadRecords();
            }
        } else if (AppState.refreshCode == 8 || AppState.refreshCode == 9) {
            // 案例在排盘页被删除或修改
            AppState.refreshCode = 0;
            reloadRecords();
        }
    }

    public final boolean lackOfNeededPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return !Environment.isExternalStorageManager();
        }
        permMsg = "";
        missedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missedPermissions.add(permissions[i]);
                permMsg = permMsg + permissionNames[i] + "\n";
            }
        }
        return missedPermissions.size() > 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (lackOfNeededPermission()) {
                permDialog = AppUtil.createTitledDialog(this, "权限不可用", "请在-应用设置-权限-中，设置:\n" + permMsg)
                        .setPositiveButton("立即开启", new GuaListStorageSettingsListener(this))
                        .setNegativeButton("取消", new GuaListStorageDeniedListener(this)).show();
            } else {
                loadRecords();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (lackOfNeededPermission()) {
                onStorageDenied(this);
            } else {
                if (permDialog != null && permDialog.isShowing()) permDialog.dismiss();
                loadRecords();
            }
        }
    }

    public final void loadRecords() {
        dataReady = true;
        new StoragePaths().ensureDirectories();
        CurrentDbHolder holder = new CurrentDbHolder(this);
        holder.close();
        dbNameTv.setText(AppUtil.concat("当前收藏库: ", CacheFileIndex.stripExtension(CurrentDbHolder.currentDb)));
        adapter = new GuaListAdapter();
        listView.setAdapter(adapter);
        reloadRecords();
        if (records.size() < 1) {
            Toast.makeText(this, "暂无收藏案例", Toast.LENGTH_SHORT).show();
        }
    }

    public final void reloadRecords() {
        pageIndex = 0;
        records.clear();
        hasMore = true;
        queryPage();
        adapter.notifyDataSetChanged();
    }

    /** 读取当前页的案例，按收藏时间倒序 */
    public final boolean queryPage() {
        CurrentDbHolder holder = new CurrentDbHolder(this);
        if (!holder.isValid()) {
            holder.close();
            hasMore = false;
            return false;
        }
        String sql = "select * from " + holder.tableName + " " + whereClause
                + " order by qustion_save_time desc limit " + records.size() + "," + pageSize;
        int count = 0;
        try (Cursor cur = holder.database.rawQuery(sql, whereArgs)) {
            while (cur.moveToNext()) {
                GuaRecord rd = new GuaRecord();
                rd.kind = cur.getInt(0);
                String key = cur.getString(1);
                int sp = key.indexOf('#');
                rd.name = sp < 0 ? key : key.substring(0, sp);
                rd.note = sp < 0 ? "" : key.substring(sp + 1);
                rd.inputGua = cur.getString(2);
                rd.thisGua = cur.getString(3);
                rd.toGua = cur.getString(4);
                rd.year = cur.getInt(5);
                rd.month = cur.getInt(6);
                rd.day = cur.getInt(7);
                rd.hour = cur.getInt(8);
                rd.minute = cur.getInt(9);
                rd.timestamp = cur.getLong(10);
                records.add(rd);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.close();
        hasMore = count >= pageSize;
        return count > 0;
    }

    public final void showDatePicker(DatePickerDialog.OnDateSetListener listener, int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        if (y == 0) {
            y = c.get(Calendar.YEAR);
            m = c.get(Calendar.MONTH) + 1;
            d = c.get(Calendar.DAY_OF_MONTH);
        }
        new DatePickerDialog(this, listener, y, m - 1, d).show();
    }

    public final long dayTime(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c.getTimeInMillis();
    }

    public final void closePopup() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public final GuaRecord recordAt(int pos) {
        return pos >= 0 && pos < records.size() ? records.get(pos) : null;
    }

    @Override
    public void onRequestSuccess() {
        try {
            int r_code = new JSONObject(getResult()).getInt("r_code");
            if (r_code == 0) {
                Toast.makeText(this, "网络收藏成功", Toast.LENGTH_SHORT).show();
            } else if (!UserSession.handleErrorCode(r_code, this)) {
                if (r_code == 15) {
                    new AlertDialog.Builder(this).setMessage("网络收藏数目已满，请及时清理已经网络收藏的数据")
                            .setPositiveButton("确定", null).show();
                } else {
                    Toast.makeText(this, "网络收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            AppUtil.showError(ex, this, "网络收藏失败", 0);
        }
    }

    @Override
    public void onRequestFailure() {
        Toast.makeText(this, "网络收藏失败", Toast.LENGTH_SHORT).show();
    }

    public static void closeActivity(GuaListActivity a) {
        a.finish();
    }

    public static void toggleQuery(GuaListActivity a) {
        if (!a.queryVisible) {
            a.queryPanel.setVisibility(View.VISIBLE);
            a.queryVisible = true;
            a.queryNoteText.setText("   收起   ");
            a.startYear = a.startMonth = a.startDay = 0;
            a.endYear = a.endMonth = a.endDay = 0;
            a.startTimeTv.setText("");
            a.endTimeTv.setText("");
            a.keyEdit.setText("");
        } else {
            a.queryPanel.setVisibility(View.GONE);
            a.queryVisible = false;
            a.queryNoteText.setText("   查询   ");
            if (a.whereClause.length() > 0) {
                a.whereClause = "";
                a.whereArgs = null;
                a.reloadRecords();
            }
        }
    }

    /** 按收藏日期范围与问题/备注中的文字查询 */
    public static void applySearch(GuaListActivity a) {
        ArrayList<String> parts = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        if (a.startYear != 0) {
            parts.add("qustion_save_time>=" + a.dayTime(a.startYear, a.startMonth, a.startDay, 0, 0, 0));
        }
        if (a.endYear != 0) {
            parts.add("qustion_save_time<=" + (a.dayTime(a.endYear, a.endMonth, a.endDay, 23, 59, 59) + 999));
        }
        String key = AppUtil.getTrimmedText(a.keyEdit);
        if (key.length() > 0) {
            parts.add("question_for like ?");
            args.add("%" + key + "%");
        }
        a.whereClause = parts.isEmpty() ? "" : "where " + android.text.TextUtils.join(" and ", parts);
        a.whereArgs = args.isEmpty() ? null : args.toArray(new String[0]);
        a.reloadRecords();
        if (a.records.size() < 1) {
            Toast.makeText(a, "无符合条件的收藏案例", Toast.LENGTH_SHORT).show();
        }
    }

    public static void loadMore(GuaListActivity a) {
        a.pageIndex++;
        if (!a.queryPage()) {
            a.pageIndex--;
        }
        a.adapter.notifyDataSetChanged();
    }

    public static void openRecordDetail(GuaListActivity a, int pos) {
        GuaRecord rd = a.recordAt(pos);
        if (rd == null) return;
        LiuYaoState.recordId = rd.kind;
        LiuYaoState.name = rd.name;
        LiuYaoState.categoryName = rd.note;
        LiuYaoState.inputGua = rd.inputGua;
        LiuYaoState.inputType = 0;
        LiuYaoState.year = rd.year;
        LiuYaoState.month = rd.month;
        // 以纳甲显示收藏时日期存为负数
        LiuYaoState.day = Math.abs(rd.day);
        LiuYaoState.hour = rd.hour;
        LiuYaoState.minute = rd.minute;
        LiuYaoState.isNewRecord = false;
        LiuYaoState.isEditing = false;
        LiuYaoState.hasSaved = true;
        AppUtil.startActivity(a, ShowLiuYaoForm.class);
    }

    public static void showRecordMenu(GuaListActivity a, int pos) {
        if (a.recordAt(pos) == null) return;
        a.selectedPosition = pos;
        new AlertDialog.Builder(a).setTitle(a.records.get(pos).name)
                .setItems(new String[]{"修改问题与备注", "删除", "网络收藏"}, new GuaListMultiActionListener(a))
                .show();
    }

    public static void showEditDialog(GuaListActivity a) {
        GuaRecord rd = a.recordAt(a.selectedPosition);
        if (rd == null) return;
        new CollectionDialogs().showNoteInput(a, rd.name, rd.note, false, new GuaListNameCallback(a));
    }

    public static void editRecordAt(GuaListActivity a, int pos) {
        GuaRecord rd = a.recordAt(pos);
        if (rd == null) return;
        String key = a.editedName.replace("#", "h") + "#" + a.editedRemark.replace("#", "h");
        CurrentDbHolder holder = new CurrentDbHolder(a);
        boolean ok = holder.isValid() && holder.updateRecord(key, rd.kind) >= 1;
        holder.close();
        if (!ok) {
            Toast.makeText(a, "修改失败", Toast.LENGTH_SHORT).show();
            return;
        }
        rd.name = a.editedName;
        rd.note = a.editedRemark;
        a.adapter.notifyDataSetChanged();
        Toast.makeText(a, "修改成功", Toast.LENGTH_SHORT).show();
    }

    public static void confirmDelete(GuaListActivity a) {
        new AlertDialog.Builder(a).setTitle("删除").setMessage("确定删除此卦")
                .setPositiveButton("确定", new GuaListDeleteListener(a))
                .setNegativeButton("取消", new GuaListNoopDialogListener(a)).show();
    }

    public static void deleteRecord(GuaListActivity a, int pos) {
        GuaRecord rd = a.recordAt(pos);
        if (rd == null) return;
        CurrentDbHolder holder = new CurrentDbHolder(a);
        boolean ok = holder.isValid() && holder.deleteById(rd.kind) >= 1;
        holder.close();
        if (!ok) {
            Toast.makeText(a, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        a.records.remove(pos);
        a.adapter.notifyDataSetChanged();
        Toast.makeText(a, "删除成功", Toast.LENGTH_SHORT).show();
    }

    public static void startNetUpload(GuaListActivity a) {
        AppUtil.createMessageDialog(a, "网络收藏此案例？")
                .setPositiveButton("确定", new GuaListSubmitClickListener(a))
                .setNegativeButton("取消", new GuaListEmptyDialogListener(a)).show();
    }

    public static void submitRecord(GuaListActivity a, int pos) {
        GuaRecord rd = a.recordAt(pos);
        if (rd == null) return;
        if (!new MemberManager().checkAuth(a)) {
            Toast.makeText(a, "升级会员可使用网络收藏功能", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UserSession.isLoggedIn(a)) {
            Toast.makeText(a, "网络收藏需要先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MemberManager.checkAuthWrite(a)) return;
        String content = rd.toJson();
        String params = a.dataHelper.submitLyContentParams(rd.getShortName(), content);
        a.postWithDialog(a.dataHelper.submitCollectionUrl(), params, params, "正在提交...");
    }

    public static void startPopup(GuaListActivity a) {
        View v = a.getLayoutInflater().inflate(R.layout.collection_bottom_popup, null);
        CollectionBottomClickListener l = new CollectionBottomClickListener(a);
        v.findViewById(R.id.collection_bottom_netcollect_ll).setOnClickListener(l);
        v.findViewById(R.id.collection_bottom_output_ll).setOnClickListener(l);
        v.findViewById(R.id.collection_bottom_output_note_ll).setOnClickListener(l);
        v.findViewById(R.id.collection_bottom_netupload_ll).setOnClickListener(l);
        v.findViewById(R.id.collection_bottom_move_ll).setOnClickListener(l);
        a.popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        a.popupWindow.setOutsideTouchable(true);
        a.popupWindow.showAtLocation(a.listView, Gravity.BOTTOM, 0, 0);
    }

    public static void startNoteForm(GuaListActivity a) {
        AppUtil.startActivity(a, CollectionNote.class);
    }

    public static void startNetList(GuaListActivity a) {
        a.closePopup();
        AppUtil.startActivity(a, GuaNetListActivity.class);
    }

    public static void startOutput(GuaListActivity a) {
        a.closePopup();
        AppUtil.startActivity(a, CollectionOutput.class);
    }

    public static void startUploadFromMenu(GuaListActivity a) {
        a.closePopup();
        AppUtil.startActivity(a, UploadCollectionForm.class);
    }

    public static void startMoveCollection(GuaListActivity a) {
        a.closePopup();
        AppUtil.startActivity(a, CollectionMove.class);
    }

    public static void startExportDialog(GuaListActivity a) {
        a.closePopup();
        AppUtil.createTitleDialog(a, "收藏导出")
                .setMultiChoiceItems(new String[]{"sqlite数据库", "txt文本"}, a.exportChecked, new GuaListMultiChoiceListener(a))
                .setPositiveButton("导出", new GuaListExportListener(a))
                .setNeutralButton("说明", new GuaListOutputListener(a))
                .setNegativeButton("取消", new GuaListDismissListener(a)).show();
    }

    public static void loadExportOptions(GuaListActivity a) {
        a.exportSqlite = a.exportChecked[0];
        a.exportTxt = a.exportChecked[1];
    }

    /** 导出当前收藏库到 liuyao 目录：<毫秒>.sqlite 和/或 <毫秒>.txt */
    public static void exportRecords(GuaListActivity a) {
        if (!a.exportSqlite && !a.exportTxt) {
            Toast.makeText(a, "请选择导出格式", Toast.LENGTH_SHORT).show();
            return;
        }
        StoragePaths paths = new StoragePaths();
        paths.ensureDirectories();
        String base = paths.resolveSdPath(paths.liuyaoDir) + System.currentTimeMillis();
        String msg = "";
        try {
            if (a.exportSqlite) {
                Files.copy(new File(paths.getDbPath(CurrentDbHolder.currentDb)).toPath(), new File(base + ".sqlite").toPath());
                msg = msg + base + ".sqlite\n";
            }
            if (a.exportTxt) {
                CurrentDbHolder holder = new CurrentDbHolder(a);
                Cursor cur = holder.query();
                StringBuilder sb = new StringBuilder();
                try {
                    while (cur != null && cur.moveToNext()) {
                        sb.append(cur.getString(1).replace("#", "\n备注: ")).append("\n");
                        sb.append(cur.getString(3)).append(" --> ").append(cur.getString(4))
                                .append("  起卦: ").append(cur.getString(2)).append("\n");
                        sb.append(cur.getInt(5)).append("-").append(cur.getInt(6)).append("-").append(Math.abs(cur.getInt(7)))
                                .append(" ").append(cur.getInt(8)).append(":").append(cur.getInt(9)).append("\n\n");
                    }
                } finally {
                    if (cur != null) cur.close();
                    holder.close();
                }
                if (!new FileHelper().writeFile(sb.toString(), base + ".txt")) throw new Exception("txt");
                msg = msg + base + ".txt\n";
            }
            AppUtil.createTitledDialog(a, "导出成功", msg).setPositiveButton("确定", null).show();
        } catch (Exception e) {
            AppUtil.showError(e, a, "导出失败", 0);
        }
    }

    /** 本地收藏库列表 */
    public static void startLocalDbList(GuaListActivity a) {
        a.dbFiles.clear();
        ArrayList<CacheFileEntry> files = new CacheFileIndex().listCacheFiles();
        if (files != null) a.dbFiles.addAll(files);
        View view = a.getLayoutInflater().inflate(R.layout.time_select_list, null);
        ListView lv = view.findViewById(R.id.lv_time_list);
        lv.setAdapter(new CollectionDialogs().new CollectionListAdapter(a.dbFiles, a));
        lv.setOnItemClickListener(new GuaListItemClickListener(a));
        a.dbDialog = new AlertDialog.Builder(a).setTitle("设置本地收藏库").setView(view)
                .setPositiveButton("新建收藏库", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new CurrentDbHolder(a, System.currentTimeMillis() + ".sqlite").close();
                        Toast.makeText(a, "已新建收藏库", Toast.LENGTH_SHORT).show();
                        startLocalDbList(a);
                    }
                })
                .setNegativeButton("关闭", new GuaListCloseListener(a)).show();
    }

    public static void confirmSwitchDb(GuaListActivity a) {
        String name = CacheFileIndex.stripExtension(a.dbFiles.get(a.selectedDbIndex).label);
        AppUtil.createTitledDialog(a, name, "使用此收藏库？")
                .setPositiveButton("使用", new GuaListSwitchDbClickListener(a))
                .setNeutralButton("重命名", new GuaListRenameDbClickListener(a))
                .setNegativeButton("取消", new GuaListCancelListener(a)).show();
    }

    public static void startSwitchDb(GuaListActivity a) {
        String label = a.dbFiles.get(a.selectedDbIndex).label;
        CacheFileIndex.saveCollectionSetting(a, label);
        CurrentDbHolder.currentDb = label;
        if (a.dbDialog != null) a.dbDialog.dismiss();
        a.loadRecords();
    }

    public static void renameDatabase(GuaListActivity a) {
        final String old = a.dbFiles.get(a.selectedDbIndex).label;
        final EditText et = new EditText(a);
        et.setText(CacheFileIndex.stripExtension(old));
        AppUtil.createTitleDialog(a, "重命名收藏库").setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = CacheFileIndex.toSqliteName(AppUtil.getTrimmedText(et));
                        StoragePaths paths = new StoragePaths();
                        File to = new File(paths.getDbPath(name));
                        if (name.length() <= 7 || name.contains("/") || to.exists()) {
                            Toast.makeText(a, "名称无效或已存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!new File(paths.getDbPath(old)).renameTo(to)) {
                            Toast.makeText(a, "重命名失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (old.equals(CurrentDbHolder.currentDb)) {
                            CacheFileIndex.saveCollectionSetting(a, name);
                            CurrentDbHolder.currentDb = name;
                            a.loadRecords();
                        }
                        if (a.dbDialog != null) a.dbDialog.dismiss();
                        startLocalDbList(a);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public static void openJoinCollection(GuaListActivity a) {
        AppUtil.startActivity(a, JionCollectionForm.class);
    }

    public static void requestMissingPermissions(GuaListActivity a) {
        ActivityCompat.requestPermissions(a, a.missedPermissions.toArray(new String[0]), 321);
    }

    public static void onStorageDenied(GuaListActivity a) {
        Toast.makeText(a, "没有开启存储权限，本地收藏不可用", Toast.LENGTH_SHORT).show();
        a.finish();
    }

    public static void startStorageSettings(GuaListActivity a) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", a.getPackageName(), null));
        a.startActivityForResult(intent, 123);
    }
}
