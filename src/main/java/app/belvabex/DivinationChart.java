/*
 * Computes the year, month, day and hour ganzhi pillars for a civil date and time, then builds a
 * list of timed chart segments from them. compute drives everything. It parses the input in GMT
 * and loads node lists for the years before, of and after the input year from CalendarTable. It
 * then places the birth time in a year and in one of twelve month intervals, and reads the pillars
 * from GanZhiTables. findMonthIndex leaves the matching interval's bounds in segmentStart and
 * segmentEnd, and the forward or backward builder uses them to fill jieQiList. Finally compute
 * reloads nodes for the current year and marks which segment the present time falls in.
 */
package app.belvabex;

import android.util.Log;

import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DivinationChart {
    /**
     * Indices into a year's node list. findYearIndex uses slot21 as the year boundary. The odd
     * slots in the order 21, 23, 1, 3 … 19 mark the starts of month intervals 1 to 12, so each
     * list must hold at least 24 nodes. These are static and mutable, so changing one affects
     * every instance.
     */
    public static int slot21 = 21;
    public static int slot23 = 23;
    public static int slot1 = 1;
    public static int slot3 = 3;
    public static int slot5 = 5;
    public static int slot7 = 7;
    public static int slot9 = 9;
    public static int slot11 = 11;
    public static int slot13 = 13;
    public static int slot15 = 15;
    public static int slot17 = 17;
    public static int slot19 = 19;
    /**
     * Filled by loadNodes. They hold the birth year's neighbourhood until compute reloads them for
     * the current year.
     */
    public List<SolarTermNode> curNodes = null;
    public List<SolarTermNode> prevNodes = null;
    public List<SolarTermNode> nextNodes = null;
    /**
     * Set only by jieQiMillis, to the last list it fetched.
     */
    public List<SolarTermNode> monthNodes = null;
    public CalendarTable table = new CalendarTable();
    public int nowYearIndex;
    public int nowMonthIndex;
    /**
     * The builders append one summary entry and then eight segments; nothing in this class clears
     * it, so repeated builds on one instance add to the same list.
     */
    public List<JieQiSegment> jieQiList = new ArrayList();
    public int currentYear;
    public long epochMillis;
    public Date epochDate;
    public Date birthDate;
    public String yearPillar;
    public String monthPillar;
    public String dayPillar;
    public String hourPillar;
    public int year = 0;
    public int month = 0;
    public int day = 0;
    public int hour = 0;
    public int minute = 0;
    /**
     * Whole days from segmentStart to birth, set by compute and added to dayRemainder by both
     * builders.
     */
    public int dayOffset = 0;
    public int yearSpan = 0;
    public int startIdx = 0;
    public int monthPillarIdx = 0;
    public int yearPillarIdx = 0;
    public int yearEnd = 0;
    /**
     * Year assigned to the birth by findYearIndex, which can be one more or one less than the
     * input year; monthIndex holds 1..12 from findMonthIndex.
     */
    public int yearIndex = 0;
    public int monthIndex = 0;
    public long segmentStart;  // 节气时段起始毫秒
    public long segmentEnd;    // 节气时段结束毫秒
    public String prevTag;     // 前一段标识
    public String curTag;      // 当前段标识
    /**
     * Set by the builders from the 12-minute unit count: 360 units make one cycleCount, 30 units
     * one monthOffset step, and one unit one dayRemainder day.
     */
    public int cycleCount;
    public int monthOffset;
    public int dayRemainder;
    public long birthMillis;
    /**
     * Index in jieQiList of the segment the present time falls in, or -1 when the present time is
     * past the estimated end of the last segment.
     */
    public int currentJieQi = -1;
    public boolean keepDayPillar = false;
    /**
     * With 1, a year stem at an odd tianGan index walks forward. Any other value reverses that
     * choice.
     */
    public int mode = 1;
    /**
     * Shared by all instances. compute sets its zone to GMT before parsing the epoch date with it.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Only stores the inputs, with month 1-based as the "MM" pattern in compute expects; nothing
     * is computed until compute runs.
     */
    public DivinationChart(int year, int month, int day, int hour, int minute, int dividingMode) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.mode = dividingMode;
    }

    // 根据节气节点获取年索引
    public final int findYearIndex(int year, long timeMillis) {
        if (prevNodes == null || curNodes == null) return -1;
        long lastStart = prevNodes.get(slot21).time.getTime();
        long currentStart = curNodes.get(slot21).time.getTime();
        if (timeMillis < lastStart) return year - 1;
        if (timeMillis >= currentStart) return year+1;
        if (timeMillis >= lastStart && timeMillis < currentStart) return year;
        else return -1;
    }

    /**
     * Tries contiguous half-open intervals [start, end) between odd-slot nodes, from prevNodes
     * slot21 through nextNodes slot3, numbering them 1..12 and wrapping back to 1 after 12.
     * Example: a time between curNodes slot5 and slot7 returns 5. As a side effect, segmentStart
     * and segmentEnd keep the bounds of the last interval tried, which are the match's bounds on
     * success; compute reads them afterward. nextNodes is also read, so loadNodes must have
     * returned true.
     */
    public final int findMonthIndex(int year, long timeMillis)
    {
        if (prevNodes == null || curNodes == null)return -1;
        segmentStart = prevNodes.get(slot21).time.getTime();
        segmentEnd = prevNodes.get(slot23).time.getTime();
        prevTag = ""; curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 1;

        // Each step makes the previous end the new start, so consecutive intervals leave no gap
        // between them.
        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot1).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 2;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot3).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 3;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot5).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 4;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot7).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 5;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot9).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 6;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot11).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 7;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot13).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 8;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot15).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 9;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot17).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 10;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot19).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 11;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot21).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 12;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = curNodes.get(slot23).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 1;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = nextNodes.get(slot1).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 2;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = nextNodes.get(slot3).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 3;

        // A second pass over prevNodes slots 15 to 21 covers times just before prevNodes slot21,
        // numbering them 10 to 12.
        segmentStart = prevNodes.get(slot15).time.getTime();
        segmentEnd = prevNodes.get(slot17).time.getTime();
        prevTag = ""; curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 10;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = prevNodes.get(slot19).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 11;

        segmentStart = segmentEnd; prevTag = curTag;
        segmentEnd = prevNodes.get(slot21).time.getTime();
        curTag = "";
        if (timeMillis >= segmentStart && timeMillis < segmentEnd)
            return 12;

        return -1;
    }

    /**
     * Replaces all three lists with those for year - 1, year and year + 1. The result is true only
     * when the table supplied all three, which findYearIndex, findMonthIndex and compute depend
     * on.
     */
    public final boolean loadNodes(int year) {
        // 清空已有节点
        if (curNodes != null && curNodes.size() > 1) curNodes.clear();
        if (prevNodes != null && prevNodes.size() > 1) prevNodes.clear();
        if (nextNodes != null && nextNodes.size() > 1) nextNodes.clear();
        // 加载上年、今年、下年节点
        curNodes = table.nodesForYear(year);
        prevNodes = table.nodesForYear(year - 1);
        nextNodes = table.nodesForYear(year + 1);
        return curNodes != null && prevNodes != null && nextNodes != null;
    }

    // 根据日干获取时柱
    public final String pillarByStem(String dayStem, int hour, int minute) {
        int segmentIndex = 0;
        if (hour >= 1 && hour < 3) segmentIndex = 1;
        if (hour >= 3 && hour < 5) segmentIndex = 2;
        if (hour >= 5 && hour < 7) segmentIndex = 3;
        if (hour >= 7 && hour < 9) segmentIndex = 4;
        if (hour >= 9 && hour < 11) segmentIndex = 5;
        if (hour >= 11 && hour < 13) segmentIndex = 6;
        if (hour >= 13 && hour < 15) segmentIndex = 7;
        if (hour >= 15 && hour < 17) segmentIndex = 8;
        if (hour >= 17 && hour < 19) segmentIndex = 9;
        if (hour >= 19 && hour < 21) segmentIndex = 10;
        if (hour >= 21 && hour < 23) segmentIndex = 11;
        String firstChar = dayStem.substring(0, 1);
        if (firstChar.equals("甲") || firstChar.equals("己")) {
            return GanZhiTables.xunJiaZi[segmentIndex];
        } else if (firstChar.equals("乙") || firstChar.equals("庚")) {
            return GanZhiTables.xunBingZi[segmentIndex];
        } else if (firstChar.equals("丙") || firstChar.equals("辛")) {
            return GanZhiTables.xunWuZi[segmentIndex];
        } else if (firstChar.equals("丁") || firstChar.equals("壬")) {
            return GanZhiTables.xunGengZi[segmentIndex];
        } else if (firstChar.equals("戊") || firstChar.equals("癸")) {
            return GanZhiTables.xunRenZi[segmentIndex];
        } else {
            return null;
        }
    }

    /**
     * Returns false at the first failing step: a parse error, missing node lists, an unplaced year
     * or month, a null table entry, or a year stem not found in tianGan. The four pillars are
     * written to AppSharedState before the builder runs, so they stay written even if a later step
     * fails.
     */
    public boolean compute() {
        String birthDateStr;
        SimpleDateFormat birthFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input and the epoch are both parsed in GMT, so the day count below does not depend
        // on the device's zone.
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        dateTimeFormat.setTimeZone(timeZone);
        birthFormat.setTimeZone(timeZone);
        StringBuilder sb = new StringBuilder();
        sb.append(this.year);
        sb.append("-");
        sb.append(this.month);
        sb.append("-");
        sb.append(this.day);
        sb.append(" ");
        sb.append(this.hour);
        sb.append(":");
        birthDateStr = AppUtil.appendPair(sb, minute, ":00");
        try {
            // SimpleDateFormat parsing accepts fields with fewer digits than the pattern, such as
            // 2000-3-5 8:7, so the unpadded fields still parse.
            birthDate = birthFormat.parse(birthDateStr);
            epochDate = dateTimeFormat.parse("1900-01-31 00:00:00");
            epochMillis = epochDate.getTime();
            birthMillis = birthDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // 加载相关节气节点
        if (!loadNodes(this.year)) return false;

        // 确定出生年索引，并据此算出年柱
        yearIndex = findYearIndex(this.year, birthMillis);
        if (yearIndex == -1) {
            return false;
        }
        // yearIndex 1864 maps to index 0. For example, 1984 gives 120 % 60 = 0 and 1985 gives 1.
        // The index is non-negative only for yearIndex 1864 or later.
        int yearOffset = yearIndex - 1864;
        yearPillar = GanZhiTables.sixtyJiaZi[yearOffset % 60];
        if (yearPillar == null) return false;
        // 确定出生月索引，并据此算出月柱
        monthIndex = findMonthIndex(this.year, birthMillis);
        if (monthIndex <= 0) {
            return false;
        }
        // The year stem picks one of five month tables, read at monthIndex - 1, so month 1 reads
        // entry 0.
        String firstChar = yearPillar.substring(0, 1);
        if (firstChar.equals("戊") || firstChar.equals("癸")) {
            monthPillar = GanZhiTables.xunJiaYin[monthIndex - 1];
        } else if (firstChar.equals("甲") || firstChar.equals("己")) {
            monthPillar = GanZhiTables.xunBingYin[monthIndex - 1];
        } else if (firstChar.equals("乙") || firstChar.equals("庚")) {
            monthPillar = GanZhiTables.xunWuYin[monthIndex - 1];
        } else if (firstChar.equals("丙") || firstChar.equals("辛")) {
            monthPillar = GanZhiTables.xunGengYin[monthIndex - 1];
        } else if (firstChar.equals("丁") || firstChar.equals("壬")) {
            monthPillar = GanZhiTables.xunRenYin[monthIndex - 1];
        } else {
            monthPillar = null;
        }
        if (monthPillar == null) return false;
        // 用固定起始日算日柱
        int epochOffset = (int) ((birthMillis - epochMillis) / (24L * 60L * 60L * 1000L));
        dayPillar = GanZhiTables.sixtyJiaZi[(epochOffset + 40) % 60];
        if (dayPillar == null) return false;
        // 23点属于次日子时，keepDayPillar 为 true 时保留当日日柱
        if (hour == 23) {
            int dayIdx = GanZhiTables.indexOfGanZhi(dayPillar);
            if (dayIdx < 0) return false;
            // The modulo wraps index 59 to 0. The hour pillar is segment 0 of the next day's stem,
            // whether or not the day pillar advances.
            String nextDay = GanZhiTables.sixtyJiaZi[(dayIdx + 1) % 60];
            hourPillar = pillarByStem(nextDay, 0, minute);
            if (hourPillar == null) return false;
            if (!keepDayPillar) {
                dayPillar = nextDay;
            }
        } else {
            hourPillar = pillarByStem(dayPillar, hour, minute);
            if (hourPillar == null) return false;
        }
        // 计算精确出生时间到时段起始的偏移（以天为单位）
        dayOffset = (int) ((birthMillis - segmentStart) / (24L * 60L * 60L * 1000L));
        String basePillar = prevTag;
        // 写入共享结果
        AppSharedState.yearGanZhi = yearPillar;
        AppSharedState.monthGanZhi = monthPillar;
        AppSharedState.dayGanZhi = dayPillar;
        AppSharedState.hourGanZhi = hourPillar;
        dayPillar.substring(0, 1);
        String yearStem = yearPillar.substring(0, 1);
        int stemIdx;
        // Linear search for the year stem. polarity is 1 for even tianGan indices (0, 2, …), 0 for
        // odd ones, and -1 when the stem is not found.
        for (stemIdx = 0; stemIdx < 10 && !GanZhiTables.tianGan[stemIdx].equals(yearStem); stemIdx++);
        int polarity;
        if (stemIdx >= 10) {
            polarity = -1;
        } else {
            polarity = (stemIdx + 1) % 2;
        }
        if (polarity == -1) return false;
        // 顺排或逆排判断
        boolean sequentialWalk;
        // Example: a stem at index 0 gives polarity 1, which walks backward with mode 1 and
        // forward with any other mode.
        if (mode == 1) sequentialWalk = (polarity != 1);
        else sequentialWalk = (polarity == 1);
        boolean done;
        if (sequentialWalk) done = buildJieQiForward();
        else done = buildJieQiBackward();
        if (!done) return false;
        // 根据当前时间确定所处的段
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        // Calendar field 1 is YEAR. Reloading nodes for this year replaces the birth-year lists,
        // so nothing after this point can read them.
        currentYear = cal.get(1);
        cal.get(2);
        cal.get(5);
        cal.get(11);
        cal.get(12);
        boolean success = false;
        if (!loadNodes(currentYear)) {
            Log.v("test", "!constructJqList(currentYangliYear)");
            return false;
        }
        // These calls overwrite segmentStart, segmentEnd and the tags. The builder has already
        // used them, which is why this step comes after it.
        nowYearIndex = findYearIndex(currentYear, now);
        nowMonthIndex = findMonthIndex(currentYear, now);
        if (nowYearIndex < 0 || nowMonthIndex < 0 || jieQiList == null) return false;
        int slotCount = jieQiList.size();
        // A successful build adds nine entries, so this check passes whenever a builder has run on
        // this instance.
        if (slotCount < 5) return false;
        // Leaves currentJieQi at the highest index whose start is before now. If no start is
        // before now, it keeps its earlier value, which is -1 on a new instance.
        for (int i = 0; i < slotCount; i++) {
            JieQiSegment slot = jieQiList.get(i);
            if (now > slot.startMillis) {
                String name = slot.name;
                currentJieQi = i;
            }
        }
        long lastStart = jieQiList.get(slotCount - 1).startMillis;
        long secondLast = jieQiList.get(slotCount - 2).startMillis;
        // The last segment's end is estimated as one more gap equal to the gap before it. Example:
        // starts at 100 and 110 give an end of 120, so a time of 125 resets currentJieQi to -1.
        long tailEnd = lastStart + (lastStart - secondLast);
        if (now > tailEnd) {
            currentJieQi = -1;
        }
        success = true;
        return success;
    }

    /**
     * Counts 12-minute units, plus one, from the start of the birth's month interval to birth. It
     * then splits them into years (360 units), months (30) and days (1), carrying overflow upward.
     * Example: a birth exactly 3 days after segmentStart, with dayOffset 3 and monthIndex 5, gives
     * 361 units, cycleCount 1, dayRemainder 1 + 3 = 4, monthOffset 4 and yearSpan 1.
     */
    public final boolean buildJieQiForward() {
        // 出生时间到时段起点的间隔，每 720000 毫秒（12 分钟）计一个单位
        int totalMinutes = (int) ((birthMillis - segmentStart) / 720000L) + 1;
        cycleCount = totalMinutes / 360;
        int cycleRemainder = totalMinutes % 360;
        monthOffset = cycleRemainder / 30;
        dayRemainder = cycleRemainder % 30;
        dayRemainder += dayOffset;
        int monthCarry = dayRemainder / 30;
        dayRemainder = dayRemainder % 30;
        monthOffset = monthOffset + monthCarry + monthIndex;
        // monthIndex is at least 1, so the sum is at least 1. Subtracting 1 leaves a value in
        // 0..11, the range jieQiMillis accepts. Every 12 beyond that carries one into yearSpan.
        int yearCarry = (monthOffset - 1) / 12;
        // 月偏移 -1 <= 月偏移 <= 11
        monthOffset = (monthOffset - 1) % 12;
        yearSpan = cycleCount + yearCarry;
        yearEnd = yearSpan + yearIndex;
        yearPillarIdx = GanZhiTables.indexOfGanZhi(yearPillar);
        if (yearPillarIdx < 0) return false;
        // startIdx is the year pillar's cycle position moved forward by yearSpan, wrapping at 60.
        startIdx = (yearPillarIdx + yearSpan) % 60;
        monthPillarIdx = GanZhiTables.indexOfGanZhi(monthPillar);
        if (monthPillarIdx < 0) return false;
        // The first entry covers the span up to yearEnd. It takes the month pillar's name, starts
        // at birth and gets one cell per year of yearSpan, none when yearSpan is 0.
        JieQiSegment yearSlot = new JieQiSegment();
        yearSlot.name = monthPillar;
        yearSlot.index = yearIndex;
        yearSlot.startMillis = birthMillis;
        for (int k = 0; k < yearEnd - yearIndex; k++) {
            int baseSlot = yearSlot.index;
            int idx = (yearPillarIdx + k) % 60;
            String gz = GanZhiTables.sixtyJiaZi[idx];
            ChartCell cell = new ChartCell();
            yearSlot.cells.add(cell);
        }
        jieQiList.add(yearSlot);
        int seedIdx = startIdx % 60;
        String seedGan = GanZhiTables.sixtyJiaZi[seedIdx].substring(0, 1);
        // Eight segments follow, ten index units apart starting at yearEnd. Their names step back
        // one cycle position per segment from the month pillar, and adding 60 keeps the index
        // non-negative. Example: monthPillarIdx 0 gives names at 59, 58 and so on.
        for (int k = 0; k < 8; k++) {
            JieQiSegment segment = new JieQiSegment();
            int monthIdx = (monthPillarIdx + 60 - k - 1) % 60;
            segment.name = GanZhiTables.sixtyJiaZi[monthIdx];
            int slotOffset = yearEnd + k * 10;
            segment.index = slotOffset;
            // segment.index is passed as the year. Each start therefore comes from a node list ten
            // years after the previous segment's, shifted by the same monthOffset and
            // dayRemainder.
            segment.startMillis = jieQiMillis(segment.index, monthOffset, dayRemainder);
            // Ten cells per segment, one for each cycle position from startIdx + k*10.
            for (int ci = 0; ci < 10; ci++) {
                int cellBase = segment.index;
                int cellIdx = (startIdx + k * 10 + ci) % 60;
                String cellGz = GanZhiTables.sixtyJiaZi[cellIdx];
                ChartCell cell = new ChartCell();
                segment.cells.add(cell);
            }
            jieQiList.add(segment);
        }
        return true;
    }

    /**
     * Mirrors buildJieQiForward, but counts from birth to segmentEnd, the end of the birth's month
     * interval. The eight segment names step forward from the month pillar, so monthPillarIdx 59
     * gives 0, 1 and so on.
     */
    public final boolean buildJieQiBackward() {
        // 出生时间到时段终点的间隔，每 720000 毫秒（12 分钟）计一个单位
        int totalMinutes = (int) ((segmentEnd - birthMillis) / 720000L) + 1;
        cycleCount = totalMinutes / 360;
        int cycleRemainder = totalMinutes % 360;
        monthOffset = cycleRemainder / 30;
        dayRemainder = cycleRemainder % 30;
        dayRemainder += dayOffset;
        int monthCarry = dayRemainder / 30;
        dayRemainder = dayRemainder % 30;
        monthOffset = monthOffset + monthCarry + monthIndex;
        int yearCarry = (monthOffset - 1) / 12;
        monthOffset = (monthOffset - 1) % 12;
        yearSpan = cycleCount + yearCarry;
        yearEnd = yearSpan + yearIndex;
        yearPillarIdx = GanZhiTables.indexOfGanZhi(yearPillar);
        if (yearPillarIdx < 0) return false;
        startIdx = (yearPillarIdx + yearSpan) % 60;
        monthPillarIdx = GanZhiTables.indexOfGanZhi(monthPillar);
        if (monthPillarIdx < 0) return false;
        JieQiSegment yearSlot = new JieQiSegment();
        yearSlot.name = monthPillar;
        yearSlot.index = yearIndex;
        yearSlot.startMillis = birthMillis;
        for (int k = 0; k < yearEnd - yearIndex; k++) {
            int baseSlot = yearSlot.index;
            int idx = (yearPillarIdx + k) % 60;
            String gz = GanZhiTables.sixtyJiaZi[idx];
            ChartCell cell = new ChartCell();
            yearSlot.cells.add(cell);
        }
        jieQiList.add(yearSlot);
        int seedIdx = startIdx % 60;
        String seedGan = GanZhiTables.sixtyJiaZi[seedIdx].substring(0, 1);
        for (int k = 0; k < 8; k++) {
            JieQiSegment segment = new JieQiSegment();
            int monthIdx = (monthPillarIdx + k + 1) % 60;
            segment.name = GanZhiTables.sixtyJiaZi[monthIdx];
            int slotOffset = yearEnd + k * 10;
            segment.index = slotOffset;
            segment.startMillis = jieQiMillis(segment.index, monthOffset, dayRemainder);
            for (int ci = 0; ci < 10; ci++) {
                int cellBase = segment.index;
                int cellIdx = (startIdx + k * 10 + ci) % 60;
                String cellGz = GanZhiTables.sixtyJiaZi[cellIdx];
                ChartCell cell = new ChartCell();
                segment.cells.add(cell);
            }
            jieQiList.add(segment);
        }
        return true;
    }

    /**
     * Turns a year, a month offset in 0..11 and a day count into a time. Offsets 0 and 1 read
     * slot21 and slot23 of the previous year's list, and offsets 2..11 read slots 1..19 of the
     * given year, matching findMonthIndex's numbering. Returns 0 if the table has no list for that
     * year or the offset is out of range. Example: year 2000, offset 1 and 4 days give the 1999
     * list's slot23 time plus 4 × 86400000 ms.
     */
    public final long jieQiMillis(int year, int monthOffset, int dayOffset) {
        // 前两个月的节点取自上一年
        if (monthOffset < 2) year--;
        monthNodes = table.nodesForYear(year);
        // 确定起始节气时间点
        if (monthNodes == null) return 0;
        int timeIdx = -1;
        switch (monthOffset) {
            case 0:
                timeIdx = slot21;
                break;
            case 1:
                timeIdx = slot23;
                break;
            case 2:
                timeIdx = slot1;
                break;
            case 3:
                timeIdx = slot3;
                break;
            case 4:
                timeIdx = slot5;
                break;
            case 5:
                timeIdx = slot7;
                break;
            case 6:
                timeIdx = slot9;
                break;
            case 7:
                timeIdx = slot11;
                break;
            case 8:
                timeIdx = slot13;
                break;
            case 9:
                timeIdx = slot15;
                break;
            case 10:
                timeIdx = slot17;
                break;
            case 11:
                timeIdx = slot19;
                break;
        }
        if (timeIdx == -1) return 0;
        // The long operand makes the multiplication run in long, so large day counts do not
        // overflow int.
        return monthNodes.get(timeIdx).time.getTime() + dayOffset * (long) 86400000;
    }

    /**
     * compute reads this only for a 23 o'clock input, so it must be set before compute runs. true
     * keeps the input date's day pillar while the hour pillar still comes from the next day.
     */
    public void setKeepDayPillar(boolean flag) {
        keepDayPillar = flag;
    }
}
