package com.example.mls.mdsliuyao.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.analysis.net.HistoryDbHelper;
import app.belvabex.LiuYaoState;

import com.example.mls.mdsliuyao.MainActivity;
import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stub.server.BackendServer;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PPHistoryListFormTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void openChart(String question, String gua) {
        LiuYaoState.name = question;
        LiuYaoState.categoryName = "";
        LiuYaoState.inputGua = gua;
        LiuYaoState.year = 2024;
        LiuYaoState.month = 3;
        LiuYaoState.day = 5;
        LiuYaoState.hour = 10;
        LiuYaoState.minute = 30;
        Robolectric.buildActivity(ShowLiuYaoForm.class).setup();
    }

    static void addRow(String name, long time) {
        HistoryDbHelper h = new HistoryDbHelper();
        ContentValues cv = new ContentValues();
        cv.put("h_name", name);
        cv.put("h_param", "{}");
        cv.put("h_time", time);
        h.database.insert(h.tableName, null, cv);
        h.close();
    }

    static long gmt(int y, int m, int d) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.clear();
        c.set(y, m - 1, d, 12, 0);
        return c.getTimeInMillis();
    }

    static void pickDate(int y, int m, int d) {
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dp.updateDate(y, m - 1, d);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsEachOpenedChartAndClearEmptiesIt() {
        BackendServer.start();
        HistoryDbHelper.isCreated = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> HistoryDbHelper.isCreated, 5000));
        openChart("问事业", "112211");
        openChart("问财运", "111111");
        PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
        assertEquals(2, f.items.size());
        assertTrue(f.items.get(0).content.startsWith("{\"name\":\"问财运\""));

        ListView lv = f.findViewById(R.id.userlist_userlist_lv);
        LiuYaoState.categoryName = "对方律师";
        lv.performItemClick(null, 1, 0);
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(ShowLiuYaoForm.class.getName(), next.getComponent().getClassName());
        assertEquals("112211", LiuYaoState.inputGua);
        assertEquals("", LiuYaoState.categoryName);

        f.findViewById(R.id.pp_history_clear_btn_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(f.isFinishing());
        assertEquals(0, Robolectric.buildActivity(PPHistoryListForm.class).setup().get().items.size());
    }

    @Test
    public void deleteRemovesOneRow() {
        addRow("a", gmt(2024, 1, 10));
        addRow("b", gmt(2024, 1, 11));
        PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
        ListView lv = f.findViewById(R.id.userlist_userlist_lv);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.history_list_item_delete_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, f.items.size());
        assertEquals("a", f.items.get(0).note);
    }

    @Test
    public void dateQueryNeedsBothEndsAndKeepsTheRange() {
        addRow("一月", gmt(2024, 1, 10));
        addRow("三月", gmt(2024, 3, 10));
        PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
        f.findViewById(R.id.user_collection_query_note_tv).performClick();
        f.startTimeText.performClick();
        pickDate(2024, 1, 1);
        f.findViewById(R.id.user_collection_query_go_tv).performClick();
        assertEquals(2, f.items.size());
        f.endTimeText.performClick();
        pickDate(2024, 1, 31);
        f.findViewById(R.id.user_collection_query_go_tv).performClick();
        assertEquals(1, f.items.size());
        assertEquals("一月", f.items.get(0).note);
    }

    @Test
    public void dateQueryTakesTheDaysOfTheLocalZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            addRow("一月初", gmt(2024, 1, 1) - 15 * 3600000L);
            addRow("二月初", gmt(2024, 2, 1) - 15 * 3600000L);
            PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
            f.findViewById(R.id.user_collection_query_note_tv).performClick();
            f.startTimeText.performClick();
            pickDate(2024, 1, 1);
            f.endTimeText.performClick();
            pickDate(2024, 1, 31);
            f.findViewById(R.id.user_collection_query_go_tv).performClick();
            assertEquals(1, f.items.size());
            assertEquals("一月初", f.items.get(0).note);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deleteThenMoreShowsTheNextRow() {
        for (int i = 0; i < 21; i++) addRow("r" + i, gmt(2024, 1, 1 + i));
        PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
        ListView lv = f.findViewById(R.id.userlist_userlist_lv);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.history_list_item_delete_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        lv.performItemClick(null, 19, 0);
        assertEquals(20, f.items.size());
        assertEquals("r0", f.items.get(19).note);
    }

    @Test
    public void withoutStoragePermissionTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PPHistoryListForm f = Robolectric.buildActivity(PPHistoryListForm.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(f.isFinishing());
    }
}
