/*
 * Shows saved charting history from the HistoryDbHelper table as a paged list, newest first, with
 * a footer row at the end for loading more. onCreate wires the views and listener objects, then
 * checks storage permissions. loadRecords builds the adapter and fetches the first page only once
 * the permissions are granted, whether at start, after the runtime request (code 321) or after a
 * visit to the settings screen (code 123). queryItems reads every page: it combines whereClause,
 * set by queryByDateRange and cleared by toggleQuery, with an offset equal to the rows already
 * held in items. Deleting, filtering and paging all change items and the adapter's hasMore flag,
 * then notify the list.
 */
package com.example.mls.mdsliuyao.pp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.FavoriteHelpProvider;
import app.analysis.net.HistoryDbHelper;
import app.analysis.net.StoragePaths;
import app.common.ToastUtils;
import app.belvabex.LiuYaoState;
import app.belvabex.PPHistoryCloseClickListener;
import app.belvabex.PPHistoryClearAllClickListener;
import app.belvabex.PPHistoryClearConfirmListener;
import app.belvabex.PPHistoryDateListener;
import app.belvabex.PPHistoryDateSetListener;
import app.belvabex.PPHistoryConfirmListener;
import app.belvabex.PPHistoryEndPickerClickListener;
import app.belvabex.PPHistoryItemClickListener;
import app.belvabex.PPHistoryNoopDialogListener;
import app.belvabex.PPHistoryNoteClickListener;
import app.belvabex.PPHistoryStorageDeniedListener;
import app.belvabex.PPHistoryPermissionRequestListener;
import app.belvabex.PPHistoryQueryClickListener;
import app.belvabex.PPHistoryQueryToggleListener;
import app.belvabex.PPHistorySettingsListener;
import app.belvabex.PPHistoryStartPickerClickListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.util.NoteForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PPHistoryListForm extends Activity          {


    /**
     * One history row, filled by queryItems from the first four columns of a result row in order:
     * id, note, chart content (parsed by openDetail) and time in epoch milliseconds.
     */
    class HistoryItem         {
        public int id=0;
        public String note="";
        public String content="";
        public long time=0;
    }

    /**
     * Created by loadRecords once permissions pass; reloadRecords, refreshList and the query code
     * use it without a null check, so they rely on loadRecords having run.
     */
    public HistoryAdapter adapter = null;

    public ListView listView;

    /**
     * Rows currently shown, newest first; its size is also the SQL offset for the next page.
     */
    public ArrayList<HistoryItem> items = new ArrayList<>();

    /**
     * Reads the outer items list directly and keeps no copy, so a change to items shows only after
     * notifyDataSetChanged.
     */
    public class HistoryAdapter extends BaseAdapter                 {

        /**
         * While true, getCount adds one footer row after the items; it is cleared once a page
         * comes back shorter than pageSize or empty.
         */
        public boolean hasMore = true;
        public Activity activity = null;

        public void setHasMore(boolean b)                 {
            Log.v("test", "setMore false");
            hasMore = b;
        }

        public HistoryAdapter(Activity act)                 {
            activity = act;
        }

        @Override
        public int getCount()                 {
            if(items==null) return 0;
            int num = items.size();
            // one extra row for the "more" footer
            if(hasMore) num++;
            return num;
        }

        @Override
        public Object getItem(int position)                 {
            return null;
        }

        @Override
        public long getItemId(int position)                 {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)                 {


                // Positions below items.size() are history rows; the single extra position,
                // present only while hasMore is true, is the footer.
                if (position < items.size())                 {

                    // A new row view is inflated on every call; convertView is not reused.
                    View v = activity.getLayoutInflater().inflate(R.layout.history_list_item, null);
                    TextView tv = (TextView) v.findViewById(R.id.history_list_item_bz_str_tv);
                    TextView timeTV = (TextView) v.findViewById(R.id.history_list_item_pp_time_tv);


                    TextView deleteTV = (TextView) v.findViewById(R.id.history_list_item_delete_tv);

                    HistoryItem item = items.get(position);
                    Date date = new Date(item.time);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateStr = format.format(date);
                    dateStr = AppUtil.concat("排盘时间:",dateStr);
                    String bz = item.note;
                    // A note of zero or one character is not shown, and the row keeps the layout's
                    // default text.
                    if (bz != null && bz.length() > 1)                     {
                        tv.setText(item.note);
                    }
                    timeTV.setText(dateStr);
                    // Both the list position and the database id are captured per row, because the
                    // delete path needs the slot to remove from items and the key to remove from
                    // the table.
                    final int hid = item.id;
                    deleteTV.setOnClickListener(new View.OnClickListener()                      {

                        @Override
                        public void onClick(View v)                         {

                            showDeleteConfirm(position,hid);
                        }
                    });


                    return v;
                }

             else                 {

                return createFooterView(PPHistoryListForm.this);

            }

        }





    }




    /**
     * The footer text follows the activity's loading flag: "加载..." while a page load is running,
     * "更多" otherwise.
     */
    public static View createFooterView(PPHistoryListForm form)         {
        LayoutInflater lif = form.getLayoutInflater();
        LinearLayout lay = (LinearLayout) lif.inflate(R.layout.list_more_note_item, null);
        TextView tv = (TextView) lay.findViewById(R.id.list_more_note_tv);
        String note = form.loading ? "加载..." : "更多";
        tv.setText(note);
        return lay;
    }

    /**
     * The confirm listener receives only this activity, so the target row is passed through
     * selectedPosition and selectedId, which deleteRecord reads.
     */
    void showDeleteConfirm(int pos, int id)         {
        selectedPosition = pos;
        selectedId = id;
        AppUtil.createMessageDialog(this, "删除这条记录?")
                .setPositiveButton("确定", new PPHistoryConfirmListener(this))
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * Deletes the row whose h_id equals selectedId. count stays -1 if there is no database or the
     * delete throws. The in-memory list is trimmed only when at least one row was removed and the
     * stored position is still inside items.
     */
    public final void deleteRecord()         {
        HistoryDbHelper helper = new HistoryDbHelper();
        String where = AppUtil.concat("h_id=", selectedId);
        int count = -1;
        if (helper.database != null)                 {
            try                 {
                count = helper.database.delete(helper.tableName, where, null);
            }
            catch (Exception e)                 {
                e.printStackTrace();
            }
        }
        helper.close();
        if (count > 0 && selectedPosition < items.size())                     {
            items.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Rows per query; a page shorter than this marks the end of the data.
     */
    public int pageSize = 20;
    /**
     * Counts the pages loaded after the first; the query offset comes from items.size(), not from
     * this value.
     */
    public int pageIndex = 0;

    /**
     * Blocks re-entry into loadNextPage and selects the footer's text.
     */
    public Boolean loading = false;

    /**
     * Returns the next page, or null when the query throws or matches no rows, so callers treat
     * null as "nothing more" rather than expecting an empty list.
     */
    public final ArrayList<HistoryItem> queryItems()     {

        HistoryDbHelper helper = new HistoryDbHelper();

        ArrayList<HistoryItem> list = new ArrayList<>();

        String sql = AppUtil.newBuilder("select * from ")
                .append(helper.tableName)
                .append(" ")
                .append(whereClause)
                .append(" order by h_time desc").toString();

        // The offset is the number of rows already held. With 20 items and pageSize 20 this
        // appends " limit 20,20", which fetches rows 21 to 40. Because the offset follows
        // items.size(), deleting a row does not make the next page skip a record.
        sql += " limit " + items.size() + "," + pageSize;

        Cursor cur = null;
        try {
            cur = helper.database.rawQuery(sql, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if(cur == null) {
            helper.close();
            return null;
        }
        int count = cur.getCount();
        if(count == 0) {
            cur.close();
            helper.close();
            return null;
        }

        // Columns are read by index, so the table's column order must be id, note, content, time.
        while(cur.moveToNext()){
            HistoryItem s = new HistoryItem();
            s.id = cur.getInt(0);
            s.note = cur.getString(1);
            s.content = cur.getString(2);
            s.time = cur.getLong(3);
            list.add(s);
        }
        cur.close();
        helper.close();
        return list;

    }



    public LinearLayout queryPanel;

    public TextView queryNoteText;


    /**
     * Whether the date query panel is expanded; flipped by toggleQuery.
     */
    public boolean queryVisible = false;

    /**
     * Written by showDeleteConfirm and read by deleteRecord.
     */
    public int selectedPosition = 0;
    public int selectedId = 0;

    @Override
    public void onCreate(Bundle b)             {
        super.onCreate(b);
        this.setContentView(R.layout.activity_pphistory_list_form);


        View backView = findViewById(R.id.userlist_title_back_iv);



        queryPanel = findViewById(R.id.user_collection_query_ll);
        queryNoteText = findViewById(R.id.user_collection_query_note_tv);
        startTimeText = findViewById(R.id.user_collection_query_start_t_tv);
        endTimeText = findViewById(R.id.user_collection_query_end_t_tv);

        queryPanel.setVisibility(View.GONE);

        TextView queryBtn = findViewById(R.id.user_collection_query_go_tv);

        TextView clearBtn = findViewById(R.id.pp_history_clear_btn_tv);



        listView = findViewById(R.id.userlist_userlist_lv);

        TextView noteTV = findViewById(R.id.user_collection_use_note_tv);

        noteTV.setOnClickListener(new PPHistoryNoteClickListener(this));

        clearBtn.setOnClickListener(new PPHistoryClearAllClickListener(this));

        listView.setOnItemClickListener(new PPHistoryItemClickListener(this));



        queryNoteText.setOnClickListener(new PPHistoryQueryToggleListener(this));



        backView.setOnClickListener(new PPHistoryCloseClickListener(this));

        startTimeText.setOnClickListener(new PPHistoryStartPickerClickListener(this));

        endTimeText.setOnClickListener(new PPHistoryEndPickerClickListener(this));

        queryBtn.setOnClickListener(new PPHistoryQueryClickListener(this));

        // Both dates start unset (year 0), the pickers default to today, and the date labels start
        // blank.
        resetDateRange();

        startTimeText.setText("");

        endTimeText.setText("");

        dataReady = false;

        // checkPermission reads permissionNames by the same index as the permissions array, so
        // these two names must be added in that array's order before it runs.
        permissionNames.clear();

        permissionNames.add("访问外部存储");

        permissionNames.add("读外部权限");

        boolean missed = checkPermission();

        // When any permission is missing, the dialog's positive button leads to the runtime
        // request and its negative button leads to the denied path; records load directly only
        // when nothing is missing.
        if(missed) {

            AppUtil.createTitleDialog(this, "请开启权限：").setMessage(permMsg + "\n\n以读取本地排盘记录，否则，您将将无法保存排盘记录")
                    .setPositiveButton("立即开启",new PPHistoryPermissionRequestListener(this))
                    .setNegativeButton("取消",new PPHistoryStorageDeniedListener(this))
                    .show();
        }
        else {

            loadRecords();
        }
    }



    /**
     * Set true at the start of loadRecords and false when storage access is refused; loadRecords
     * stops early while it is false.
     */
    public boolean dataReady = false;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)         {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 is the request code sent by requestStoragePermissions. If anything is still missing
        // after the system prompt, the user is pointed to the app settings page, and permDialog is
        // kept so onActivityResult can close it on return.
        if (requestCode == 321)         {
            boolean missed = checkPermission();
            if(missed)         {
                permDialog = AppUtil.createTitleDialog(this, "权限不可用")
                        .setMessage(AppUtil.newBuilder("请在-应用设置-权限-中，设置:\n").append(permMsg).toString())
                        .setPositiveButton("立即开启", new PPHistorySettingsListener(this))
                        .setNegativeButton("取消",new PPHistoryStorageDeniedListener(this))
                        .show();
            }

            else {
                loadRecords();
            }

        }
    }

    /**
     * Prepares the storage directories, builds the adapter and loads the first page. The adapter
     * is attached only when that page has rows; with no rows "暂无排盘记录" is shown and the list stays
     * without an adapter.
     */
    public final void loadRecords()         {


        dataReady = true;
        new StoragePaths().ensureDirectories();

        isStorageEnabled();

        if (!dataReady) return;

        adapter = new HistoryAdapter(this);

        boolean ok = reloadRecords();

        if (ok)         {

            listView.setAdapter(adapter);

            if (items.size() < 1)                 {
                Toast.makeText(this, "无排盘记录", Toast.LENGTH_SHORT).show();
            }

        } else                 {
            Toast.makeText(this, "暂无排盘记录", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Restarts from the first page under the current whereClause: it empties items, assumes more
     * rows exist, then fetches one page. For example, 7 matching rows fill items and clear hasMore
     * so no footer shows; 0 rows return false and leave items empty.
     */
    public final boolean reloadRecords()         {
        pageIndex = 0;
        items.clear();
        adapter.setHasMore(true);
        ArrayList<HistoryItem> newItems = queryItems();
        if (newItems != null) {
            items.addAll(newItems);

            if (newItems.size() < pageSize){
                adapter.setHasMore(false);
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Filter placed between the table name and the order clause: either empty, or "where
     * h_time>=t1 and h_time <=t2" with numeric milliseconds built by queryByDateRange.
     */
    public String whereClause = "";

    public TextView startTimeText;

    public TextView endTimeText;

    /**
     * Chosen dates with 1-based months, since the pickers subtract one when reusing them; year 0
     * means the date is not chosen.
     */
    public int startYear = 0;
    public int startMonth = 0;
    public int startDay = 0;

    public int endYear = 0;
    public int endMonth = 0;
    public int endDay = 0;

    /**
     * Date the next picker opens on, with a 0-based month as DatePickerDialog takes; starts at
     * today.
     */
    public int pickerYear = 0;
    public int pickerMonth = 0;
    public int pickerDay = 0;

    public final void openNoteForm()         {
        FavoriteHelpProvider.helpText = "pp_history";
        AppUtil.startActivity(this, NoteForm.class);

    }
    /**
     * Opens this app's system details page; onActivityResult matches request code 123 and rechecks
     * permissions on return.
     */
    public final void openAppSettings()    {

        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Uri uri = Uri.fromParts("package", getPackageName(), null);

        intent.setData(uri);

        startActivityForResult(intent, 123);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings with a permission still missing closes the screen. Otherwise
        // the earlier dialog is dismissed if it is still showing and the records load.
        if(requestCode == 123) {
            boolean missed = checkPermission();
            if(missed) {

                dataReady = false;

                ToastUtils.show(this, "没有开启存储权限，排盘记录不可用");

                finish();
            } else {
                if(permDialog != null && permDialog.isShowing()) {
                    permDialog.dismiss();
                }
                loadRecords();
            }
        }
    }

    public AlertDialog permDialog;

    public String permMsg = "";

    /**
     * Checked in this order; the display names in permissionNames match by index.
     */
    public String[] permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Rebuilt by each checkPermission call; requestStoragePermissions asks only for these.
     */
    public List<String> missedPermissions = new ArrayList<>();

    public List<String> permissionNames = new ArrayList<>();

    /**
     * Returns true when any permission is missing. permMsg is rebuilt from the display name of
     * each missing one; for example, with only the read permission denied it holds only the second
     * name.
     */
    public final boolean checkPermission() {
        permMsg = "";
        missedPermissions.clear();
        int i = 0;
        for(String permission: permissions) {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if(res != PackageManager.PERMISSION_GRANTED) {
                missedPermissions.add(permission);
                permMsg = AppUtil.appendPair(new StringBuilder().append(permMsg), permissionNames.get(i),"\n");
            }
            i++;
        }
        return missedPermissions.size() > 0;
    }

    public boolean isStorageEnabled() {

        return true;
    }


    /**
     * Deletes every row of the history table when the helper reports it open. It then always shows
     * "已清除" and closes the screen, so the emptied list is never redrawn.
     */
    public final void clearHistory()         {
        HistoryDbHelper helper = new HistoryDbHelper();
        if(helper.isOpen()) {
            StringBuilder builder = AppUtil.newBuilder("delete from ");
            builder.append(helper.tableName);

            String sql = builder.toString();
            helper.database.execSQL(sql);
            helper.database.close();
        }

        Toast.makeText(this, "已清除", Toast.LENGTH_SHORT).show();

        this.finish();

    }


    public final void showClearDialog()         {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("清除所有排盘记录？")
                .setPositiveButton("确定", new PPHistoryClearConfirmListener(this))
                .setNegativeButton("取消",new PPHistoryNoopDialogListener(this));
        builder.show();
    }



    /**
     * Year 0 marks a date as unset for queryByDateRange and both pickers. Time.month is 0-based,
     * which matches what DatePickerDialog takes for pickerMonth.
     */
    public final void resetDateRange()         {
        startYear = 0;
        startMonth = 0;
        startDay = 0;

        endYear = 0;
        endMonth = 0;
        endDay = 0;

        Time time = new Time();
        time.setToNow();
        pickerYear = time.year;
        pickerMonth = time.month;
        pickerDay = time.monthDay;
    }


    /**
     * Needs both dates. t1 becomes the start day at 00:00:00 and t2 the end day at 23:59:59 plus
     * 999 ms, both in the device's default time zone, so the filter covers both whole days
     * inclusively.
     */
    public final void queryByDateRange()         {
        Log.v("test", "query click");
        whereClause = "";
        long t1 = 0;

        // startMonth is written as is, so it must be the 1-based calendar month for the yyyy-MM-dd
        // pattern.
        if (startYear != 0)         {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            TimeZone zn = TimeZone.getDefault();
            df.setTimeZone(zn);
            StringBuilder builder = new StringBuilder();
            builder.append(startYear).append("-").append(startMonth).append("-");
            AppUtil.appendFour(builder,startDay," ",0,":");
            String s1 = AppUtil.appendPair(builder,0,":00");
            try                 {
                t1 = df.parse(s1).getTime();
            }
            catch (Exception e)                 {
                e.printStackTrace();
            }
        }
        long t2 = 0;

        if (endYear != 0)         {
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            TimeZone zn = TimeZone.getDefault();
            df1.setTimeZone(zn);
            StringBuilder builder = new StringBuilder();
            builder.append(endYear).append("-").append(endMonth).append("-");

            AppUtil.appendFour(builder,endDay," ",23,":");
            String s2 = AppUtil.appendPair(builder,59,":59");
            try                 {
                // The added 999 ms takes in records saved at any millisecond of the final second.
                t2 = df1.parse(s2).getTime() + 999;
            }
            catch (Exception e1)                 {
                e1.printStackTrace();
            }
        }

        // If either date is unset or failed to parse, nothing is queried and the rows stay as they
        // were. whereClause is already empty by now, so later pages load without a filter.
        if (t1 == 0 || t2 == 0) return;

        whereClause = "where h_time>=" + t1 + " and h_time <=" + t2;
        boolean ok = reloadRecords();

        if (ok)         {
            if (items.size() < 1)                 {
                Toast.makeText(this, "无符合条件的排盘记录", Toast.LENGTH_SHORT).show();
                adapter.setHasMore(false);
            }

        } else                 {

            // reloadRecords returned false, so items is empty here: the footer is removed and the
            // no-match message is shown.
            if (items.size() < pageSize)                 {

                adapter.setHasMore(false);
            }

            if (items.size() < 1)                 {

                Toast.makeText(this, "无符合条件的排盘记录", Toast.LENGTH_SHORT).show();

                adapter.setHasMore(false);

            }

        }
        // Redraws with the new rows or with the empty list.
        refreshList();

        AppUtil.logAppend(new StringBuilder().append("query "), whereClause, "test");
    }


    public final void clearDisp()         {

        startTimeText.setText("");
        endTimeText.setText("");
    }


    public final void refreshList()         {
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the page after the rows already held, with loading blocking a second call while one
     * runs. A short page removes the footer. An empty or failed query rolls pageIndex back and
     * also removes the footer.
     */
    private void loadNextPage()         {

        if (!loading)                 {
            loading = true;
            pageIndex++;
            ArrayList<HistoryItem> newItems = queryItems();
            boolean ok = false;
            if (newItems != null)                 {
                ok = true;
                items.addAll(newItems);
                if (newItems.size() < pageSize)                     {
                    adapter.setHasMore(false);
                }
            }
            if (ok)                 {
                refreshList();
            } else                 {
                pageIndex--;
                adapter.setHasMore(false);
                refreshList();
            }
            loading = false;
        }
    }

    /**
     * Opening the panel clears both dates, their labels and whereClause, but does not reload, so
     * the list keeps its rows until a query runs. Closing only hides the panel and leaves any
     * active filter in place.
     */
    void toggleQuery()         {

        if (!queryVisible)         {
            queryPanel.setVisibility(View.VISIBLE);
            queryVisible = true;
            queryNoteText.setText("   收起   ");

            resetDateRange();

            clearDisp();

            whereClause = "";

        } else         {
            queryPanel.setVisibility(View.GONE);
            queryVisible = false;
            queryNoteText.setText("   查询   ");
        }
    }

    /**
     * If an end date is set, the start picker opens on it, with its month turned back to 0-based;
     * otherwise it opens on the last picker date, which is today at first.
     */
    public void showStartPicker()         {

        if (endYear != 0)         {
            pickerYear = endYear;
            pickerMonth = endMonth - 1;
            pickerDay = endDay;
        }

        DatePickerDialog picker = new DatePickerDialog(this, new PPHistoryDateSetListener(this),
                pickerYear, pickerMonth, pickerDay);

        picker.show();
    }

    /**
     * Mirrors showStartPicker: it opens on the start date when one is set.
     */
    public void showEndPicker()         {

        if (startYear != 0)         {
            pickerYear = startYear;
            pickerMonth = startMonth - 1;
            pickerDay = startDay;
        }

        DatePickerDialog picker = new DatePickerDialog(this, new PPHistoryDateListener(this),
                pickerYear, pickerMonth, pickerDay);

        picker.show();
    }


    /**
     * Parses the stored content into the shared LiuYaoState, and nothing opens if parsing fails.
     * On success the editing and saved flags, record id and category name are reset before
     * ShowLiuYaoForm starts.
     */
    void openDetail(int position)         {
        HistoryItem item = items.get(position);
        boolean ok = LiuYaoState.fromJson(item.content);
        if(!ok) return;
        LiuYaoState.isEditing = false;
        LiuYaoState.hasSaved = false;
        LiuYaoState.recordId = 0;
        LiuYaoState.categoryName = "";

        AppUtil.startActivity(this, ShowLiuYaoForm.class);

    }
    /**
     * These static forwarders let code that holds only an instance reach its instance methods,
     * including the private loadNextPage and the package-private ones.
     */
    public static void loadNextPage(PPHistoryListForm form)              {form.loadNextPage();}

    public static void closeSelf(PPHistoryListForm form)              {form.finish();}

    public static void showDeleteConfirm(PPHistoryListForm form, int pos, int id)              {form.showDeleteConfirm(pos,id);}

    public static void openDetail(PPHistoryListForm form, int position)              {form.openDetail(position);}

    public static void clearHistory(PPHistoryListForm form)              {form.clearHistory();}

    public static void toggleQuery(PPHistoryListForm form)              {form.toggleQuery();}
    public static void openNoteForm(PPHistoryListForm form)              {form.openNoteForm();}

    public static void showClearDialog(PPHistoryListForm form)              {form.showClearDialog();}


    public static void openAppSettings(PPHistoryListForm form)              {form.openAppSettings();}

    public static void deleteRecord(PPHistoryListForm form)              {form.deleteRecord();}

    public static void queryByDateRange(PPHistoryListForm form)              {form.queryByDateRange();}

    /**
     * Asks only for the permissions left in missedPermissions by the last checkPermission call;
     * onRequestPermissionsResult matches code 321.
     */
    public static void requestStoragePermissions(PPHistoryListForm form)              {
        List<String> missedPermissions = form.missedPermissions;
        String[] mp = new String[missedPermissions.size()];
        missedPermissions.toArray(mp);
        ActivityCompat.requestPermissions(form,mp,321);
    }

    /**
     * Marks the data as unavailable, shows a notice and closes the screen.
     */
    public static void onStorageDenied(PPHistoryListForm form)              {
        form.dataReady = false;
        ToastUtils.show(form, "没有开启存储权限，排盘记录不可用");
        form.finish();
    }


}
