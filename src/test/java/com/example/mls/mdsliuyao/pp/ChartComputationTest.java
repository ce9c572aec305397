package com.example.mls.mdsliuyao.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.belvabex.CalendarTable;
import app.belvabex.DivinationChart;
import app.belvabex.EncodingTable;
import app.belvabex.GanZhiTables;
import app.belvabex.LunarConverter;
import app.belvabex.LunarDate;
import app.mds.lib.core.gua.Hexagram;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chart's computation, checked against the rules of LIUYAO.md (京房纳甲, 干支, 节气, 农历). */
@RunWith(RobolectricTestRunner.class)
public class ChartComputationTest {
    private final EncodingTable table = new EncodingTable();

    private static List<String> lines(Hexagram g) {
        return Arrays.asList(g.line0, g.line1, g.line2, g.line3, g.line4, g.line5);
    }

    private static String pillars(int y, int m, int d, int h, int min) {
        DivinationChart c = new DivinationChart(y, m, d, h, min, 1);
        assertTrue(c.compute());
        return c.yearPillar + " " + c.monthPillar + " " + c.dayPillar + " " + c.hourPillar;
    }

    private static String luckStart(int y, int m, int d, int h, int mode) {
        DivinationChart c = new DivinationChart(y, m, d, h, 0, mode);
        assertTrue(c.compute());
        return DivinationChart.dateTimeFormat.format(new Date(c.jieQiList.get(1).startMillis)).substring(0, 10);
    }

    @Test
    public void stillCastGivesTheFullRecord() {
        // 天山遁: 乾宫二世, 伏 妻财寅木 (二爻) and 子孙子水 (初爻) from 乾为天
        String code = table.toBenGuaCode("221111");
        assertEquals(code, table.toBianGuaCode("221111"));
        Hexagram g = table.findHexagramByCode(code);
        assertEquals("天山遁", g.name);
        assertEquals("乾宫", g.palace);
        assertEquals(Arrays.asList("父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土"), lines(g));
        assertEquals(1, g.shiIndex);
        assertEquals(4, g.yingIndex);
        assertEquals(1, g.fuShenPos1);
        assertEquals("妻财寅木", g.fuShenText1);
        assertEquals(0, g.fuShenPos2);
        assertEquals("子孙子水", g.fuShenText2);
        assertEquals("丙", table.getStemByTrigram(code.substring(0, 3), 2));
        assertEquals("壬", table.getStemByTrigram(code.substring(3), 1));
        // 乾为天 of LIUYAO.md, a 六冲 hexagram; 六神 from a 戊 day start at 勾陈
        Hexagram qian = table.findHexagramByCode("111111");
        assertEquals(Arrays.asList("子孙子水", "妻财寅木", "父母辰土", "官鬼午火", "兄弟申金", "父母戌土"), lines(qian));
        assertEquals(1, qian.sixClash);
        assertEquals("勾陈", table.getLiuShen("戊", 0));
        assertEquals("螣蛇", table.getLiuShen("戊", 1));
        assertEquals("朱雀", table.getLiuShen("戊", 5));
        assertEquals("元亨利贞。", table.findHexagramText("乾为天"));
    }

    @Test
    public void movingCastGivesBothRecordsAndTheChangedLines() {
        // 初爻老阴、二爻老阳: 本卦 天风姤 (乾宫一世), 变卦 天火同人 (离宫归魂)
        String in6 = "031111";
        Hexagram ben = table.findHexagramByCode(table.toBenGuaCode(in6));
        Hexagram bian = table.findHexagramByCode(table.toBianGuaCode(in6));
        assertEquals("天风姤", ben.name);
        assertEquals(Arrays.asList("父母丑土", "子孙亥水", "兄弟酉金", "官鬼午火", "兄弟申金", "父母戌土"), lines(ben));
        assertEquals(0, ben.shiIndex);
        assertEquals(3, ben.yingIndex);
        assertEquals(1, ben.fuShenPos1);
        assertEquals("妻财寅木", ben.fuShenText1);
        assertEquals(-1, ben.fuShenPos2);
        assertEquals("天火同人", bian.name);
        assertEquals("离宫", bian.palace);
        assertEquals(1, bian.returningSoul);
        assertEquals(Arrays.asList("父母卯木", "子孙丑土", "官鬼亥水", "兄弟午火", "妻财申金", "子孙戌土"), lines(bian));
        // the changed lines' 六亲 reckoned against the 本卦 palace (金)
        assertEquals("妻财卯木", EncodingTable.earthlyBranchRelation(ben.palace, bian.line0));
        assertEquals("父母丑土", EncodingTable.earthlyBranchRelation(ben.palace, bian.line1));
        // 离宫 火 克 乾宫 金: 卦化回头克; not the other way round
        assertTrue(EncodingTable.isHuiTouKe(ben.palace, bian.palace));
        assertFalse(EncodingTable.isHuiTouKe(bian.palace, ben.palace));
        // 六神 from a 壬 day start at 玄武
        assertEquals("玄武", table.getLiuShen("壬", 0));
        assertEquals("白虎", table.getLiuShen("壬", 5));
        assertNull(table.toBenGuaCode("03111"));
        assertNull(table.toBenGuaCode("03111x"));
    }

    @Test
    public void pillarsChangeAtLiChunAndAtEleven() {
        // 立春 2024-02-04 16:27 (Beijing): 癸卯年丑月 before, 甲辰年丙寅月 after; 2024-02-04 is 戊戌
        assertEquals("癸卯 乙丑 戊戌 庚申", pillars(2024, 2, 4, 16, 10));
        assertEquals("甲辰 丙寅 戊戌 辛酉", pillars(2024, 2, 4, 17, 0));
        // 2000-01-01 is 戊午; from 23:00 on it is the 子时 of the next day (己未 → 甲子)
        assertEquals("己卯 丙子 戊午 癸亥", pillars(2000, 1, 1, 22, 30));
        assertEquals("己卯 丙子 己未 甲子", pillars(2000, 1, 1, 23, 30));
        assertEquals("己卯 丙子 戊午 壬子", pillars(2000, 1, 1, 0, 30));
    }

    @Test
    public void luckPeriodsOfATwelfthMonthBirthStartInItsYear() {
        // 己卯年丁丑月: forward from 小寒 2000 a later birth starts later, backward to 立春 2000 earlier
        assertEquals("2000-01-21", luckStart(2000, 1, 6, 12, 1));
        assertEquals("2000-02-29", luckStart(2000, 1, 6, 20, 1));
        assertEquals("2009-02-20", luckStart(2000, 1, 8, 12, 0));
        assertEquals("2009-01-21", luckStart(2000, 1, 8, 18, 0));
    }

    @Test
    public void voidBranchesFollowTheDaysDecade() {
        assertEquals("戌亥", GanZhiTables.getVoidBranches("甲子"));
        assertEquals("戌亥", GanZhiTables.getVoidBranches("癸酉"));
        assertEquals("申酉", GanZhiTables.getVoidBranches("甲戌"));
        assertEquals("子丑", GanZhiTables.getVoidBranches("戊午"));
        assertEquals("辰巳", GanZhiTables.getVoidBranches("戊戌"));
        assertTrue(EncodingTable.describeEmptyLine("子孙子水", "子丑", true).startsWith("世爻子孙子水旬空"));
        assertNull(EncodingTable.describeEmptyLine("兄弟申金", "子丑", false));
    }

    @Test
    public void solarTermsFallWithinMinutesOfTheirCheckValues() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        CalendarTable calendar = new CalendarTable();
        long[][] checks = {
                {calendar.nodesForYear(2000).get(0).time.getTime(), f.parse("2000-03-20 15:35").getTime()},
                {calendar.nodesForYear(2023).get(21).time.getTime(), f.parse("2024-02-04 16:27").getTime()},
                {calendar.nodesForYear(2024).get(18).time.getTime(), f.parse("2024-12-21 17:21").getTime()}};
        for (long[] c : checks) {
            assertTrue(Math.abs(c[0] - c[1]) < 3 * 60000L);
        }
        assertEquals(24, calendar.nodesForYear(1901).size());
    }

    @Test
    public void lunarDateComesFromTheChineseCalendar() {
        LunarDate newYear = LunarConverter.lookup(2024, 2, 10);
        assertEquals(2024, newYear.lunarYear);
        assertEquals("正", newYear.lunarMonth);
        assertEquals("初一", newYear.lunarDay);
        LunarDate eve = LunarConverter.lookup(2024, 2, 9);
        assertEquals(2023, eve.lunarYear);
        assertEquals("腊三十", eve.lunarMonth + eve.lunarDay);
        LunarDate leap = LunarConverter.lookup(2023, 4, 8);
        assertTrue(leap.leapMonth);
        assertEquals("闰二十八", leap.lunarMonth + leap.lunarDay);
        assertEquals(2023, LunarConverter.fromSolar(2023, 4, 8).lunarYear);
    }
}
