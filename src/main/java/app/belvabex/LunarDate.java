package app.belvabex;

// 农历日期
public class LunarDate {
    public int lunarYear;
    public String lunarMonth = "";
    public String lunarDay = "";
    public int monthIndex;
    public boolean leapMonth;
    public int dayIndex;
}
