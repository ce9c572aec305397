package app.belvabex;

// 干支表：六十甲子、五鼠遁、五虎遁、旬空、阴阳
public class GanZhiTables {
    public static String[] tianGan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static String[] diZhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    public static String[] sixtyJiaZi = {
            "甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉",
            "甲戌", "乙亥", "丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未",
            "甲申", "乙酉", "丙戌", "丁亥", "戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳",
            "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑", "壬寅", "癸卯",
            "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑",
            "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"};

    // 五鼠遁：时柱 子..亥
    public static String[] xunJiaZi = {"甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥"};
    public static String[] xunBingZi = {"丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥"};
    public static String[] xunWuZi = {"戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥"};
    public static String[] xunGengZi = {"庚子", "辛丑", "壬寅", "癸卯", "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥"};
    public static String[] xunRenZi = {"壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"};

    // 五虎遁：月柱 寅..丑
    public static String[] xunJiaYin = {"甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥", "甲子", "乙丑"};
    public static String[] xunBingYin = {"丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥", "丙子", "丁丑"};
    public static String[] xunWuYin = {"戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥", "戊子", "己丑"};
    public static String[] xunGengYin = {"庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑"};
    public static String[] xunRenYin = {"壬寅", "癸卯", "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑"};

    public static int indexOfGanZhi(String ganZhi) {
        for (int i = 0; i < 60; i++) {
            if (sixtyJiaZi[i].equals(ganZhi)) return i;
        }
        return -1;
    }

    // 旬空：日柱所在旬的两个空亡地支
    public static String getVoidBranches(String dayGanZhi) {
        int idx = indexOfGanZhi(dayGanZhi);
        if (idx < 0) return "";
        int head = idx - idx % 10;
        return diZhi[(head + 10) % 12] + diZhi[(head + 11) % 12];
    }

    public static String getYinYang(String branch) {
        return indexOfBranch(branch) % 2 == 0 ? "阳" : "阴";
    }

    // 年柱定月（五虎遁）
    public static String[] getYinXun(String yearGanZhi) {
        switch ("甲乙丙丁戊己庚辛壬癸".indexOf(yearGanZhi.substring(0, 1)) % 5) {
            case 0: return xunBingYin;
            case 1: return xunWuYin;
            case 2: return xunGengYin;
            case 3: return xunRenYin;
            case 4: return xunJiaYin;
        }
        return new String[0];
    }

    // 日柱定时（五鼠遁）
    public static String[] getZiXun(String dayGanZhi) {
        switch ("甲乙丙丁戊己庚辛壬癸".indexOf(dayGanZhi.substring(0, 1)) % 5) {
            case 0: return xunJiaZi;
            case 1: return xunBingZi;
            case 2: return xunWuZi;
            case 3: return xunGengZi;
            case 4: return xunRenZi;
        }
        return new String[0];
    }

    // 月支序号，寅为 0
    public static int indexOfBranchOrdered(String branch) {
        int idx = indexOfBranch(branch);
        return idx < 0 ? -1 : (idx + 10) % 12;
    }

    // 地支序号，子为 0
    public static int indexOfBranch(String branch) {
        for (int i = 0; i < 12; i++) {
            if (diZhi[i].equals(branch)) return i;
        }
        return -1;
    }
}
