package com.example.mls.mdsliuyao.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import app.analysis.net.CacheFileIndex;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.FileEntryComparator;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.belvabex.LiuYaoState;
import app.ui.listeners.CacheFileEntry;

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
import org.robolectric.shadows.ShadowToast;
import stub.server.BackendServer;
import stub.server.CollectionEndpoints;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuaListActivityTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
        CurrentDbHolder.currentDb = "";
    }

    static void addCase(String db, String key, long saveTime) {
        CurrentDbHolder h = new CurrentDbHolder(RuntimeEnvironment.getApplication(), db);
        ContentValues cv = new ContentValues();
        cv.put("question_for", key);
        cv.put("question_input", "112311");
        cv.put("question_thisgua", "乾为天");
        cv.put("question_togua", "static");
        cv.put("question_yal_year", 2024);
        cv.put("question_yal_month", 3);
        cv.put("question_yal_day", 5);
        cv.put("question_hour", 10);
        cv.put("question_munite", 30);
        cv.put("qustion_save_time", saveTime);
        h.insert(cv);
        h.close();
    }

    static List<String> keys(String db) {
        CurrentDbHolder h = db.startsWith("/") ? new CurrentDbHolder(db) : new CurrentDbHolder(RuntimeEnvironment.getApplication(), db);
        Cursor c = h.query();
        List<String> l = new ArrayList<>();
        while (c.moveToNext()) l.add(c.getString(1));
        c.close();
        h.close();
        return l;
    }

    static long time(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0);
        return c.getTimeInMillis();
    }

    static GuaListActivity open() {
        return Robolectric.buildActivity(GuaListActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickDate(int y, int m, int d) {
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dp.updateDate(y, m - 1, d);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void longPress(GuaListActivity a, int pos, int menuItem) {
        ListView lv = a.findViewById(R.id.gua_list_lv);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(menuItem);
        idle();
    }

    /** Casts a chart and saves it locally as the chart screen's 收藏 does. */
    static void saveChart(String question, String gua) {
        LiuYaoState.name = "";
        LiuYaoState.categoryName = "";
        LiuYaoState.hasSaved = false;
        LiuYaoState.isEditing = false;
        LiuYaoState.inputGua = gua;
        LiuYaoState.year = 2024;
        LiuYaoState.month = 3;
        LiuYaoState.day = 5;
        LiuYaoState.hour = 10;
        LiuYaoState.minute = 30;
        ShowLiuYaoForm f = Robolectric.buildActivity(ShowLiuYaoForm.class).setup().get();
        f.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        f.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_collect_btn_ll).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.note_input_ly_question_et)).setText(question);
        d.findViewById(R.id.note_input_ly_ok_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void collectionsOfOneTimeKeepTheirOrderWhenSortedNewestFirst() {
        CacheFileEntry a = new CacheFileEntry(), b = new CacheFileEntry(), c = new CacheFileEntry();
        a.start = 5;
        b.start = 5;
        c.start = 9;
        List<CacheFileEntry> l = new ArrayList<>(Arrays.asList(a, b, c));
        l.sort(new FileEntryComparator(new CacheFileIndex()));
        assertEquals(Arrays.asList(c, a, b), l);
    }

    @Test
    public void savedChartsAreListed() {
        saveChart("问事业", "112211");
        saveChart("问财运", "130211");
        GuaListActivity a = open();
        assertEquals(2, a.records.size());
        assertEquals("问财运", a.records.get(0).name);
        assertEquals("问事业", a.records.get(1).name);
        assertEquals("static", a.records.get(1).toGua);
    }

    @Test
    public void openingACaseShowsItsChartWhereItCanBeDeleted() {
        saveChart("问事业", "130211");
        GuaListActivity a = open();
        ListView lv = a.findViewById(R.id.gua_list_lv);
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        ShowLiuYaoForm f = Robolectric.buildActivity(ShowLiuYaoForm.class, next).setup().get();
        assertEquals("问事业", f.qg_for_tv.getText().toString());
        assertEquals(a.records.get(0).thisGua, f.qgua.name);
        assertEquals(a.records.get(0).toGua, f.hgua.name);

        f.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        f.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_delete_btn_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(f.isFinishing());
        assertEquals(0, keys("gua.sqlite").size());
        a.onResume();
        assertEquals(0, a.records.size());
    }

    @Test
    public void newCastAfterAnOpenedCaseDeletesNothing() {
        saveChart("问出行", "130211");
        GuaListActivity a = open();
        ((ListView) a.findViewById(R.id.gua_list_lv)).performItemClick(null, 0, 0);
        Robolectric.buildActivity(ShowLiuYaoForm.class, shadowOf(a).getNextStartedActivity()).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_start_tv).performClick();
        ShowLiuYaoForm f = Robolectric.buildActivity(ShowLiuYaoForm.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("", f.qg_for_tv.getText().toString());
        f.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        f.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_delete_btn_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, keys("gua.sqlite").size());
    }

    @Test
    public void editOnTheChartChangesTheListedQuestion() {
        addCase("gua.sqlite", "旧问题#", time(2024, 1, 10));
        GuaListActivity a = open();
        ((ListView) a.findViewById(R.id.gua_list_lv)).performItemClick(null, 0, 0);
        ShowLiuYaoForm f = Robolectric.buildActivity(ShowLiuYaoForm.class, shadowOf(a).getNextStartedActivity()).setup().get();
        f.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        f.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_edit_btn_ll).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.note_input_ly_question_et)).setText("新问题");
        ((EditText) d.findViewById(R.id.note_input_ly_note_et)).setText("新备注");
        d.findViewById(R.id.note_input_ly_ok_tv).performClick();
        assertEquals("新问题", f.qg_for_tv.getText().toString());
        assertEquals("[新问题#新备注]", keys("gua.sqlite").toString());
        a.onResume();
        assertEquals("新备注", a.records.get(0).note);
    }

    @Test
    public void searchByDateKeepsOnlyTheCaseInRange() {
        addCase("gua.sqlite", "一月#", time(2024, 1, 10));
        addCase("gua.sqlite", "三月#", time(2024, 3, 10));
        GuaListActivity a = open();
        assertEquals(2, a.records.size());
        a.findViewById(R.id.gua_list_query_note_tv).performClick();
        a.startTimeTv.performClick();
        pickDate(2024, 1, 1);
        a.endTimeTv.performClick();
        pickDate(2024, 1, 10);
        a.findViewById(R.id.gua_list_query_go_tv).performClick();
        assertEquals(1, a.records.size());
        assertEquals("一月", a.records.get(0).name);
    }

    @Test
    public void searchByTextMatchesQuestionOrNote() {
        addCase("gua.sqlite", "求财#问生意", time(2024, 1, 10));
        addCase("gua.sqlite", "问病#", time(2024, 3, 10));
        GuaListActivity a = open();
        a.findViewById(R.id.gua_list_query_note_tv).performClick();
        a.keyEdit.setText("生意");
        a.findViewById(R.id.gua_list_query_go_tv).performClick();
        assertEquals(1, a.records.size());
        assertEquals("问生意", a.records.get(0).note);
    }

    @Test
    public void listPagesWithAMoreRow() {
        for (int i = 0; i < 21; i++) addCase("gua.sqlite", "q" + i + "#", time(2024, 1, 1 + i));
        GuaListActivity a = open();
        ListView lv = a.findViewById(R.id.gua_list_lv);
        assertEquals(21, lv.getAdapter().getCount());
        assertEquals("q20", a.records.get(0).name);
        lv.performItemClick(null, 20, 0);
        assertEquals(21, a.records.size());
        assertEquals(21, lv.getAdapter().getCount());
    }

    @Test
    public void deleteThenMoreShowsTheNextCase() {
        for (int i = 0; i < 21; i++) addCase("gua.sqlite", "q" + i + "#", time(2024, 1, 1 + i));
        GuaListActivity a = open();
        longPress(a, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ((ListView) a.findViewById(R.id.gua_list_lv)).performItemClick(null, 19, 0);
        assertEquals(20, a.records.size());
        assertEquals("q0", a.records.get(19).name);
    }

    @Test
    public void editChangesTheQuestion() {
        addCase("gua.sqlite", "旧问题#旧备注", time(2024, 1, 10));
        GuaListActivity a = open();
        longPress(a, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.note_input_ly_question_et)).setText("新问题");
        d.findViewById(R.id.note_input_ly_ok_tv).performClick();
        assertEquals("[新问题#旧备注]", keys("gua.sqlite").toString());
        assertEquals("新问题", a.records.get(0).name);
    }

    @Test
    public void deleteRemovesTheCase() {
        addCase("gua.sqlite", "a#", time(2024, 1, 10));
        addCase("gua.sqlite", "b#", time(2024, 1, 11));
        GuaListActivity a = open();
        longPress(a, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("[a#]", keys("gua.sqlite").toString());
        assertEquals(1, a.records.size());
    }

    @Test
    public void newDatabaseCanBeMadeCurrentAndSavedInto() {
        addCase("gua.sqlite", "a#", time(2024, 1, 10));
        GuaListActivity a = open();
        a.findViewById(R.id.gua_list_db_set_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_time_list);
        assertEquals(2, lv.getAdapter().getCount());
        int pos = a.dbFiles.get(0).label.equals("gua.sqlite") ? 1 : 0;
        String made = a.dbFiles.get(pos).label;
        assertTrue(made.matches("\\d+\\.sqlite"));
        lv.performItemClick(null, pos, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(made, CurrentDbHolder.currentDb);
        assertEquals(0, a.records.size());
        new CurrentDbHolder(a).close();
        assertEquals(made, CurrentDbHolder.currentDb);
        saveChart("新库问题", "112211");
        assertEquals("[新库问题#]", keys(made).toString());
        assertEquals("[a#]", keys("gua.sqlite").toString());
    }

    @Test
    public void renamingTheCurrentDatabaseKeepsItCurrent() {
        addCase("gua.sqlite", "a#", time(2024, 1, 10));
        GuaListActivity a = open();
        a.findViewById(R.id.gua_list_db_set_tv).performClick();
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_time_list);
        lv.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("我的案例");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("我的案例.sqlite", CurrentDbHolder.currentDb);
        assertEquals("[a#]", keys("我的案例.sqlite").toString());
        assertEquals(1, a.records.size());
    }

    @Test
    public void netCollectNeedsAMemberAndThenSendsTheCase() {
        TestSupport.signIn();
        MemberManager.memberState = 0;
        addCase("gua.sqlite", "问事业#备注", time(2024, 1, 10));
        GuaListActivity a = open();
        longPress(a, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("升级会员可使用网络收藏功能", ShadowToast.getTextOfLatestToast());

        BackendServer.User u = TestSupport.makeMember();
        addCase("gua.sqlite", "问事业#备注", time(2024, 1, 10));
        a = open();
        longPress(a, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> CollectionEndpoints.cases.get(u.id) != null, 10000));
        Map<String, Object> row = CollectionEndpoints.cases.get(u.id).get(0);
        assertEquals("问事业", row.get("c_name"));
        assertTrue(row.get("c_content").toString().contains("\"input_gua\":\"112311\""));
        assertTrue(TestSupport.idleUntil(() -> "网络收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void exportWritesTheDatabaseAndAText() throws Exception {
        addCase("gua.sqlite", "问事业#备注", time(2024, 1, 10));
        GuaListActivity a = open();
        a.findViewById(R.id.gua_list_bottom_menu_tv).performClick();
        a.popupWindow.getContentView().findViewById(R.id.collection_bottom_output_ll).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getListView().performItemClick(null, 1, 1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        StoragePaths paths = new StoragePaths();
        File[] files = new File(paths.resolveSdPath(paths.liuyaoDir)).listFiles();
        Arrays.sort(files);
        assertEquals(2, files.length);
        assertEquals("[问事业#备注]", keys(files[0].getPath()).toString());
        assertTrue(new String(Files.readAllBytes(files[1].toPath()), "UTF-8").startsWith("问事业\n备注: 备注\n乾为天"));
    }
}
