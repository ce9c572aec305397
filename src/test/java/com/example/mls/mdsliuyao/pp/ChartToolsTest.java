package com.example.mls.mdsliuyao.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.belvabex.DivinationChart;
import app.belvabex.LiuYaoState;

import com.example.mls.mdsliuyao.MainActivity;
import com.example.mls.mdsliuyao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartToolsTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void yongtiShowsHuGuaAndOpensItsText() {
        // 地天泰, 初爻 老阳 moving: 互卦 雷泽归妹, 变卦 地风升, 错卦 天地否
        LiuYaoState.inputGua = "311222";
        LiuYaoState.inputType = 6;
        LiuYaoState.name = "求财";
        LiuYaoState.remark = "甲辰";
        LiuYaoState.thisGua = "丙寅";
        LiuYaoState.toGua = "甲子";
        LiuYaoState.detail = "甲子";
        YongtiForm form = Robolectric.buildActivity(YongtiForm.class).setup().get();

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

    @Test
    public void computerCastGivesSixLinesOfTypeSix() {
        DNGua gua = Robolectric.buildActivity(DNGua.class).setup().get();
        gua.findViewById(R.id.dngua_calc_btn).performClick();
        assertNull(shadowOf(gua).getNextStartedActivity());
        gua.findViewById(R.id.dngua_first_btn).performClick();
        assertTrue(text(gua.getWindow().getDecorView(), R.id.dngua_yao1_tv).length() > 0);
        gua.findViewById(R.id.dngua_second_btn).performClick();
        gua.findViewById(R.id.dngua_calc_btn).performClick();
        Intent next = shadowOf(gua).getNextStartedActivity();
        assertEquals("com.example.mls.mdsliuyao.pp.ShowLiuYaoForm", next.getComponent().getClassName());
        assertTrue(LiuYaoState.inputGua.matches("[0-3]{6}"));
        assertEquals(6, LiuYaoState.inputType);
    }
}
