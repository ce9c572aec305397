package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AppState;
import app.analysis.net.CacheFileIndex;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.DbJoiner;
import app.analysis.net.StoragePaths;
import app.ui.listeners.JionCollectionFormCheckListener;
import app.ui.listeners.JionCollectionFormChooseListener;
import app.ui.listeners.JionCollectionFormCloseListener;
import app.ui.listeners.JionCollectionFormConfirmListener;
import app.ui.listeners.JionCollectionFormDialogListener;
import app.ui.listeners.JionCollectionFormItemListener;
import app.ui.listeners.JionCollectionFormRefreshListener;
import app.ui.listeners.CacheFileEntry;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

/**
 * 合并收藏库：把选中的本地收藏库中的案例并入目标收藏库（默认当前收藏库）
 */
public class JionCollectionForm extends Activity {

    public boolean checked = false;
    public String targetDb = "";
    public ArrayList<String> dbNames = new ArrayList<>();
    public ListView listView;
    public TextView targetTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jion_collection_form);
        listView = findViewById(R.id.jion_collection_lv);
        targetTv = findViewById(R.id.jion_collection_target_tv);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new JionCollectionFormItemListener(this));
        ((CheckBox) findViewById(R.id.jion_collection_all_cb)).setOnCheckedChangeListener(new JionCollectionFormCheckListener(this));
        findViewById(R.id.jion_collection_back_iv).setOnClickListener(new JionCollectionFormCloseListener(this));
        findViewById(R.id.jion_collection_choose_tv).setOnClickListener(new JionCollectionFormChooseListener(this));
        findViewById(R.id.jion_collection_confirm_tv).setOnClickListener(new JionCollectionFormConfirmListener(this));
        findViewById(R.id.jion_collection_refresh_tv).setOnClickListener(new JionCollectionFormRefreshListener(this));
        new CurrentDbHolder(this).close();
        targetDb = CurrentDbHolder.currentDb;
        loadList();
    }

    /** 列出目标库以外的收藏库 */
    public final void loadList() {
        targetTv.setText("目标库: " + CacheFileIndex.stripExtension(targetDb));
        dbNames.clear();
        ArrayList<CacheFileEntry> files = new CacheFileIndex().listCacheFiles();
        if (files != null) {
            for (CacheFileEntry one : files) {
                if (!one.label.equals(targetDb)) dbNames.add(one.label);
            }
        }
        listView.clearChoices();
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, dbNames));
    }

    public final int checkedCount() {
        int n = 0;
        for (int i = 0; i < dbNames.size(); i++) {
            if (listView.isItemChecked(i)) n++;
        }
        return n;
    }

    public static void applyCheckState(JionCollectionForm form) {
        for (int i = 0; i < form.dbNames.size(); i++) {
            form.listView.setItemChecked(i, form.checked);
        }
    }

    public static void onListItemClick(JionCollectionForm form, int position) {
        form.targetTv.setText("目标库: " + CacheFileIndex.stripExtension(form.targetDb) + "  已选: " + form.checkedCount());
    }

    public static void onChooseClick(final JionCollectionForm form) {
        final ArrayList<String> all = new ArrayList<>(form.dbNames);
        all.add(form.targetDb);
        new AlertDialog.Builder(form).setTitle("选择目标库")
                .setItems(all.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        form.targetDb = all.get(which);
                        form.loadList();
                    }
                }).show();
    }

    public static void onConfirmClick(JionCollectionForm form) {
        if (form.checkedCount() < 1) {
            Toast.makeText(form, "请选择要合并的收藏库", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(form).setMessage("将选中的" + form.checkedCount() + "个收藏库的案例合并到 "
                + CacheFileIndex.stripExtension(form.targetDb) + " ？")
                .setPositiveButton("确定", new JionCollectionFormDialogListener(form))
                .setNegativeButton("取消", null).show();
    }

    public static void onDialogConfirm(JionCollectionForm form) {
        StoragePaths paths = new StoragePaths();
        String dest = paths.getDbPath(form.targetDb);
        boolean ok = true;
        for (int i = 0; i < form.dbNames.size(); i++) {
            if (form.listView.isItemChecked(i)) {
                ok &= new DbJoiner(paths.getDbPath(form.dbNames.get(i)), dest).transferRecords();
            }
        }
        AppState.refreshCode = 9;
        Toast.makeText(form, ok ? "合并成功" : "合并失败", Toast.LENGTH_SHORT).show();
        form.listView.clearChoices();
        form.loadList();
    }

    public static void onRefreshClick(JionCollectionForm form) {
        form.loadList();
    }

    public static void onCloseClick(JionCollectionForm form) {
        form.finish();
    }
}
