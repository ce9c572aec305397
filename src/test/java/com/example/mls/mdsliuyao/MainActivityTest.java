package com.example.mls.mdsliuyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import app.analysis.net.HistoryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
        TestSupport.mountStorage();
        HistoryDbHelper.isCreated = false;
    }

    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        return next[0];
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void startShowsNoticeThenMainScreen() throws Exception {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent notice = next(welcome);
        assertEquals(PrivateNoteFormFirst.class.getName(), notice.getComponent().getClassName());
        Activity form = open(notice);
        form.findViewById(R.id.private_first_agree_tv).performClick();
        assertEquals(MainActivity.class.getName(), next(form).getComponent().getClassName());

        // once agreed, the start goes straight to the main screen
        welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    private MainActivity mainAt(int y, int m, int d, int h, int min) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> HistoryDbHelper.isCreated, 5000));
        a.findViewById(R.id.main_date_tv).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(y, m - 1, d);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.main_time_btn_tv).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(h, min);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int historyRows() {
        HistoryDbHelper h = new HistoryDbHelper();
        Cursor c = h.database.rawQuery("select count(*) from " + h.tableName, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        h.close();
        return n;
    }

    @Test
    public void movingCastShowsChartAndAddsHistoryRow() throws Exception {
        MainActivity a = mainAt(2024, 2, 10, 12, 0);
        ((EditText) a.findViewById(R.id.main_question_et)).setText("问财运");
        a.firstGroup[0].setSelection(2); // 初爻 老阳
        TestSupport.idleUntil(() -> a.yaoChoices[0] == 2, 2000);
        int rows = historyRows();
        a.findViewById(R.id.main_start_tv).performClick();
        Activity chart = open(next(a));

        assertEquals("乾宫: 乾为天", text(chart, R.id.liuyao_thisguaname_tv));
        assertEquals("天风姤", text(chart, R.id.liuyao_toguaname_tv));
        assertEquals("问财运", text(chart, R.id.yao_qustion_for_tv));
        assertEquals("子孙子水", text(chart, R.id.liuyao_thisliuqin0_tv));
        assertEquals("父母戌土", text(chart, R.id.liuyao_thisliuqin5_tv));
        assertEquals("父母丑土", text(chart, R.id.liuyao_toliuqin0_tv));
        assertEquals("O", text(chart, R.id.liuyao_arraw0_tv));
        assertEquals("世", text(chart, R.id.liuyao_shiying5_tv));
        assertEquals("应", text(chart, R.id.liuyao_shiying2_tv));
        assertEquals("青龙", text(chart, R.id.liuyao_liushen0_tv));
        assertEquals("玄武", text(chart, R.id.liuyao_liushen5_tv));
        assertEquals("(甲辰年) ", text(chart, R.id.liuyao_year_key_tv));
        assertEquals(" 丙寅 ", text(chart, R.id.liuyao_month_key_tv));
        assertEquals(" 甲辰 ", text(chart, R.id.liuyao_day_key_tv));
        assertEquals(" (空 寅卯)", text(chart, R.id.liuyao_xk_tv));
        assertTrue(text(chart, R.id.yao_qustion_time_tv).contains("庚午 时"));
        assertEquals(rows + 1, historyRows());
    }

    @Test
    public void stillCastShowsStaticLayout() throws Exception {
        MainActivity a = mainAt(2024, 2, 10, 12, 0);
        a.findViewById(R.id.main_start_tv).performClick();
        Activity chart = open(next(a));
        assertEquals("乾宫: 乾为天", text(chart, R.id.liuyao_thisguaname_tv));
        assertNull(chart.findViewById(R.id.liuyao_toguaname_tv));
        assertEquals("世", text(chart, R.id.liuyao_shiying5_tv));
    }

    @Test
    public void backCountModeAndBaziDateGiveTheirChart() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.main_bz_tv).performClick();
        Intent bz = next(a);
        Intent result = new Intent().putExtra("yal_year", 2024).putExtra("yal_month", 2).putExtra("yal_day", 10)
                .putExtra("yal_hour", 12).putExtra("yal_munite", 0);
        shadowOf(a).receiveResult(bz, 3, result);
        a.findViewById(R.id.main_mode_two_rb).performClick();
        a.secondGroup[0].setSelection(0); // 初爻 0 背 = 老阴
        TestSupport.idleUntil(() -> a.backCounts[0] == 0, 2000);
        a.findViewById(R.id.main_start_tv).performClick();
        Activity chart = open(next(a));
        assertEquals("乾宫: 天风姤", text(chart, R.id.liuyao_thisguaname_tv));
        assertEquals("乾为天", text(chart, R.id.liuyao_toguaname_tv));
        assertEquals("X", text(chart, R.id.liuyao_arraw0_tv));
        assertTrue(text(chart, R.id.yao_qustion_time_tv).startsWith("阳历2024年2月10日12时0分"));
    }
}
