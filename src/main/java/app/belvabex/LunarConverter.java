package app.belvabex;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

// 阳历转农历
public class LunarConverter extends LunarDate {
    public static String[] monthNames = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static String[] dayNames = {"初", "十", "廿", "三"};
    public static String[] digits = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static LunarDate lookup(int year, int month, int day) {
        return fromSolar(year, month, day);
    }

    public static LunarConverter fromSolar(int year, int month, int day) {
        TimeZone zone = TimeZone.getTimeZone("GMT+8");
        GregorianCalendar solar = new GregorianCalendar(zone);
        solar.clear();
        solar.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar(zone);
        lunar.setTimeInMillis(solar.getTimeInMillis());
        LunarConverter r = new LunarConverter();
        r.lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        r.monthIndex = lunar.get(ChineseCalendar.MONTH) + 1;
        r.leapMonth = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        r.dayIndex = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        r.lunarMonth = (r.leapMonth ? "闰" : "") + monthNames[r.monthIndex - 1];
        int d = r.dayIndex;
        if (d == 10) r.lunarDay = "初十";
        else if (d == 20) r.lunarDay = "二十";
        else if (d == 30) r.lunarDay = "三十";
        else r.lunarDay = dayNames[d / 10] + digits[d % 10 - 1];
        return r;
    }
}
