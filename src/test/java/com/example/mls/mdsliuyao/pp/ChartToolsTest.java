package com.example.mls.mdsliuyao.pp;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.analysis.net.HistoryDbHelper;
import app.analysis.net.StoragePaths;
import app.belvabex.DivinationChart;
import app.belvabex.LiuYaoState;

import com.example.mls.mdsliuyao.MainActivity;
import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartToolsTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
        HistoryDbHelper.isCreated = false;
        MainActivity.fillState("问事", "", 2024, 5, 20, 10, 30, "311222");
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Intent fromMain(int entry) {
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static ShowLiuYaoForm chart() {
        return Robolectric.buildActivity(ShowLiuYaoForm.class).setup().get();
    }

    @Test
    public void shenshaTurnedOffIsHiddenOnTheChart() throws Exception {
        assertEquals(View.VISIBLE, chart().findViewById(R.id.liuyao_ss_tv).getVisibility());
        SetForm set = (SetForm) open(fromMain(R.id.main_set_tv));
        TextView box = (TextView) set.findViewById(R.id.set_view_shensha_cb);
        box.performClick();
        assertFalse(set.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE).getBoolean("ly_shensha", true));
        assertEquals(View.GONE, chart().findViewById(R.id.liuyao_ss_tv).getVisibility());
    }

    @Test
    public void fontButtonsScaleTheTextAndKeepTheScale() {
        ShowLiuYaoForm form = chart();
        SharedPreferences prefs = form.getSharedPreferences("app_liuyao_set", Activity.MODE_PRIVATE);
        TextView line = (TextView) form.findViewById(R.id.liuyao_thisliuqin5_tv);
        float size = line.getTextSize();
        form.findViewById(R.id.liuyao_font_tv).performClick();
        View popup = form.fontAdjustPopup.popup.getContentView();
        popup.findViewById(R.id.pp_bottom_adjust_font_add).performClick();
        assertEquals(1 / 0.95f, prefs.getFloat("lyy_font_scale_dt", 0), 1e-4);
        assertTrue(line.getTextSize() > size);
        popup.findViewById(R.id.pp_bottom_adjust_font_sub).performClick();
        popup.findViewById(R.id.pp_bottom_adjust_font_sub).performClick();
        assertEquals(0.95f, prefs.getFloat("lyy_font_scale_dt", 0), 1e-4);

        // a new chart opens at the kept scale
        TextView again = (TextView) chart().findViewById(R.id.liuyao_thisliuqin5_tv);
        assertTrue(idleUntil(() -> Math.abs(size * 0.95f - again.getTextSize()) < 0.5f, 5000));
        popup.findViewById(R.id.pp_bottom_adjust_font_reset).performClick();
        assertEquals(1f, prefs.getFloat("lyy_font_scale_dt", 0), 1e-4);
    }

    @Test
    public void backNoteAndStoragePermissionButtons() {
        ShowLiuYaoForm form = chart();
        form.findViewById(R.id.yao_qustion_for_show_note_tv).performClick();
        assertEquals(View.VISIBLE, form.question_for_note_ll.getVisibility());

        // 收藏 without access to all files: 立即开启 opens the setting, 取消 goes on without the local case
        form.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                form.getApplicationInfo().uid, form.getPackageName(), AppOpsManager.MODE_ERRORED);
        form.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        form.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_collect_btn_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", shadowOf(form).getNextStartedActivity().getAction());
        form.onRequestPermissionsResult(321, new String[0], new int[0]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有开启存储权限，本地收藏不可用", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.liuyao_show_form_title_back_iv).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void screenshotWritesTheJpeg() {
        ShowLiuYaoForm form = chart();
        form.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
        form.itemsonclickpopupwindow.popupWindow.getContentView().findViewById(R.id.pp_cut_copy_btn_ll).performClick();
        File dir = new File(new StoragePaths().resolveSdPath(new StoragePaths().liuyaoDir));
        File[] shots = dir.listFiles((d, n) -> n.startsWith("liuyao_") && n.endsWith(".jpg"));
        assertNotNull(shots);
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
    }

    @Test
    public void computerCastOpensAChartOfSixLines() throws Exception {
        DNGua gua = (DNGua) open(fromMain(R.id.main_dn_tv));
        gua.findViewById(R.id.dngua_first_btn).performClick();
        assertTrue(text(gua.getWindow().getDecorView(), R.id.dngua_yao1_tv).length() > 0);
        gua.findViewById(R.id.dngua_calc_btn).performClick();
        assertNull(shadowOf(gua).getNextStartedActivity());
        gua.findViewById(R.id.dngua_third_btn).performClick();
        assertEquals("", text(gua.getWindow().getDecorView(), R.id.dngua_yao1_tv));
        gua.findViewById(R.id.dngua_second_btn).performClick();
        gua.findViewById(R.id.dngua_calc_btn).performClick();
        Intent next = shadowOf(gua).getNextStartedActivity();
        assertTrue(LiuYaoState.inputGua.matches("[0-3]{6}"));
        assertEquals(6, LiuYaoState.inputType);
        Activity form = open(next);
        int[] lines = {R.id.liuyao_thisyao0_iv, R.id.liuyao_thisyao1_iv, R.id.liuyao_thisyao2_iv,
                R.id.liuyao_thisyao3_iv, R.id.liuyao_thisyao4_iv, R.id.liuyao_thisyao5_iv};
        for (int id : lines) {
            assertNotNull(((ImageView) form.findViewById(id)).getDrawable());
        }
        assertTrue(((TextView) form.findViewById(R.id.liuyao_thisguaname_tv)).getText().length() > 0);
        assertEquals("电脑卦", ((TextView) form.findViewById(R.id.yao_qg_styple_tv)).getText().toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void yongtiShowsHuGuaAndOpensItsText() throws Exception {
        // 地天泰, 初爻 老阳 moving: 互卦 雷泽归妹, 变卦 地风升, 错卦 天地否
        ShowLiuYaoForm chart = chart();
        chart.findViewById(R.id.liuyao_yongti_btn_tv).performClick();
        YongtiForm form = (YongtiForm) open(shadowOf(chart).getNextStartedActivity());
        assertEquals("甲己甲己\n辰 巳 申 巳 (空 午未)", text(form.getWindow().getDecorView(), R.id.liuyao_year_key_tv));

        View first = form.findViewById(R.id.yongti_form_yt1_ll1);
        assertEquals("地天泰", text(first.findViewById(R.id.yongti_v1), R.id.gua_view_item_name2_tv2));
        assertEquals("雷泽归妹", text(first.findViewById(R.id.yongti_v3), R.id.gua_view_item_name2_tv2));
        assertEquals("地风升", text(first.findViewById(R.id.yongti_v4), R.id.gua_view_item_name2_tv2));
        View second = form.findViewById(R.id.yongti_form_yt2_ll2);
        assertEquals("天地否", text(second.findViewById(R.id.yongti_v3), R.id.gua_view_item_name2_tv2));

        TextView huName = (TextView) form.findViewById(R.id.yongti_form_yc2_name_tv2);
        TextView huText = (TextView) form.findViewById(R.id.yongti_form_yc2_tv2);
        assertEquals("雷泽归妹", huName.getText().toString());
        assertTrue(huText.getText().length() > 0);
        assertEquals(View.GONE, huText.getVisibility());
        huName.performClick();
        assertEquals(View.VISIBLE, huText.getVisibility());
    }

    private static BzReConInput pickBazi(String... pillars) {
        BzReConInput in = Robolectric.buildActivity(BzReConInput.class, new Intent()).setup().get();
        int[][] ids = {
                {R.id.bz_recon_input_yearzhu_yeargan_spn, R.id.bz_recon_input_yearzhu_yearzhi_spn},
                {R.id.bz_recon_input_monthzhu_monthgan_spn, R.id.bz_recon_input_monthzhu_monthzhi_spn},
                {R.id.bz_recon_input_dayzhu_daygan_spn, R.id.bz_recon_input_dayzhu_dayzhi_spn},
                {R.id.bz_recon_input_timezhu_timegan_spn, R.id.bz_recon_input_timezhu_timezhi_spn}};
        for (int i = 0; i < 4; i++) {
            ((Spinner) in.findViewById(ids[i][0])).setSelection("甲乙丙丁戊己庚辛壬癸".indexOf(pillars[i].charAt(0)));
            ((Spinner) in.findViewById(ids[i][1])).setSelection("子丑寅卯辰巳午未申酉戌亥".indexOf(pillars[i].charAt(1)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        in.findViewById(R.id.bz_recon_input_run_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return in;
    }

    @Test
    public void baziGivesDatesWithTheSamePillars() {
        ShadowAlertDialog.reset();
        BzReConInput in = pickBazi("己卯", "丙子", "戊午", "戊午");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        List<BzReConInput.Candidate> found = in.candidates;
        assertEquals(found.size(), shadowOf(dialog).getItems().length);
        int picked = -1;
        for (int i = 0; i < found.size(); i++) {
            BzReConInput.Candidate c = found.get(i);
            DivinationChart chart = new DivinationChart(c.year, c.month, c.day, c.hour, c.minute, 1);
            chart.compute();
            assertEquals("己卯丙子戊午戊午", chart.yearPillar + chart.monthPillar + chart.dayPillar + chart.hourPillar);
            if (c.year == 2000) picked = i;
        }
        assertTrue(picked >= 0);
        shadowOf(dialog).clickOnItem(picked);
        assertEquals(3, shadowOf(in).getResultCode());
        Intent result = shadowOf(in).getResultIntent();
        assertEquals(2000, result.getIntExtra("yal_year", 0));
        assertEquals(1, result.getIntExtra("yal_month", 0));
        assertEquals(1, result.getIntExtra("yal_day", 0));
        assertEquals(11, result.getIntExtra("yal_hour", 0));
        assertTrue(in.isFinishing());

        // the main screen takes the date over
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onActivityResult(3, 3, result);
        assertEquals(2000, main.year);
        assertEquals(11, main.hour);
    }

    @Test
    public void baziWithNoDateInRangeListsNone() {
        ShadowAlertDialog.reset();
        // 己巳 day never falls in a 丙子 month of a 己卯 year between 1901 and 2029
        BzReConInput in = pickBazi("己卯", "丙子", "己巳", "庚午");
        assertTrue(in.candidates.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(in.isFinishing());
    }
}
