package app.belvabex;

import app.mds.lib.core.gua.Hexagram;

// 卦码、六十四卦纳甲表、纳甲天干、六神、卦辞与断语
public class EncodingTable {
    public static String wuXing = "木火土金水";
    public static String branches = "子丑寅卯辰巳午未申酉戌亥";
    public static String branchWuXing = "水土木木土火火土金金土水";
    public static String[] liuShen = {"青龙", "朱雀", "勾陈", "螣蛇", "白虎", "玄武"};
    public static String[] yaoNames = {"初爻", "二爻", "三爻", "四爻", "五爻", "上爻"};

    // 八宫六十四卦：乾兑离震巽坎艮坤，每宫本宫、一世至五世、游魂、归魂
    public static Hexagram[] hexagrams = {
            new Hexagram("乾为天", "乾宫", "111111", 5, 2, "子孙子水", "妻财寅木", "父母辰土", "官鬼午火", "兄弟申金", "父母戌土", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("天风姤", "乾宫", "211111", 0, 3, "父母丑土", "子孙亥水", "兄弟酉金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", -1, "", 0, 0, 0, 0),
            new Hexagram("天山遁", "乾宫", "221111", 1, 4, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 1, "妻财寅木", 0, "子孙子水", 0, 0, 0, 0),
            new Hexagram("天地否", "乾宫", "222111", 2, 5, "父母未土", "官鬼巳火", "妻财卯木", "官鬼午火", "兄弟申金", "父母戌土", -1, "", 0, "子孙子水", 0, 1, 0, 0),
            new Hexagram("风地观", "乾宫", "222211", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "父母未土", "官鬼巳火", "妻财卯木", 4, "兄弟申金", 0, "子孙子水", 0, 0, 0, 0),
            new Hexagram("山地剥", "乾宫", "222221", 4, 1, "父母未土", "官鬼巳火", "妻财卯木", "父母戌土", "子孙子水", "妻财寅木", 4, "兄弟申金", -1, "", 0, 0, 0, 0),
            new Hexagram("火地晋", "乾宫", "222121", 3, 0, "父母未土", "官鬼巳火", "妻财卯木", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", 0, "子孙子水", 0, 0, 1, 0),
            new Hexagram("火天大有", "乾宫", "111121", 2, 5, "子孙子水", "妻财寅木", "父母辰土", "兄弟酉金", "父母未土", "官鬼巳火", -1, "", -1, "", 0, 0, 0, 1),
            new Hexagram("兑为泽", "兑宫", "112112", 5, 2, "官鬼巳火", "妻财卯木", "父母丑土", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("泽水困", "兑宫", "212112", 0, 3, "妻财寅木", "父母辰土", "官鬼午火", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 1, 0, 0),
            new Hexagram("泽地萃", "兑宫", "222112", 1, 4, "父母未土", "官鬼巳火", "妻财卯木", "子孙亥水", "兄弟酉金", "父母未土", -1, "", -1, "", 0, 0, 0, 0),
            new Hexagram("泽山咸", "兑宫", "221112", 2, 5, "父母辰土", "官鬼午火", "兄弟申金", "子孙亥水", "兄弟酉金", "父母未土", 1, "妻财卯木", -1, "", 0, 0, 0, 0),
            new Hexagram("水山蹇", "兑宫", "221212", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "兄弟申金", "父母戌土", "子孙子水", 1, "妻财卯木", -1, "", 0, 0, 0, 0),
            new Hexagram("地山谦", "兑宫", "221222", 4, 1, "父母辰土", "官鬼午火", "兄弟申金", "父母丑土", "子孙亥水", "兄弟酉金", 1, "妻财卯木", -1, "", 0, 0, 0, 0),
            new Hexagram("雷山小过", "兑宫", "221122", 3, 0, "父母辰土", "官鬼午火", "兄弟申金", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", 1, "妻财卯木", 0, 0, 1, 0),
            new Hexagram("雷泽归妹", "兑宫", "112122", 2, 5, "官鬼巳火", "妻财卯木", "父母丑土", "官鬼午火", "兄弟申金", "父母戌土", 3, "子孙亥水", -1, "", 0, 0, 0, 1),
            new Hexagram("离为火", "离宫", "121121", 5, 2, "父母卯木", "子孙丑土", "官鬼亥水", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("火山旅", "离宫", "221121", 0, 3, "子孙辰土", "兄弟午火", "妻财申金", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", 0, "父母卯木", 0, 1, 0, 0),
            new Hexagram("火风鼎", "离宫", "211121", 1, 4, "子孙丑土", "官鬼亥水", "妻财酉金", "妻财酉金", "子孙未土", "兄弟巳火", -1, "", 0, "父母卯木", 0, 0, 0, 0),
            new Hexagram("火水未济", "离宫", "212121", 2, 5, "父母寅木", "子孙辰土", "兄弟午火", "妻财酉金", "子孙未土", "兄弟巳火", 2, "官鬼亥水", -1, "", 0, 0, 0, 0),
            new Hexagram("山水蒙", "离宫", "212221", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "子孙戌土", "官鬼子水", "父母寅木", 3, "妻财酉金", -1, "", 0, 0, 0, 0),
            new Hexagram("风水涣", "离宫", "212211", 4, 1, "父母寅木", "子孙辰土", "兄弟午火", "子孙未土", "兄弟巳火", "父母卯木", 3, "妻财酉金", 2, "官鬼亥水", 0, 0, 0, 0),
            new Hexagram("天水讼", "离宫", "212111", 3, 0, "父母寅木", "子孙辰土", "兄弟午火", "兄弟午火", "妻财申金", "子孙戌土", 2, "官鬼亥水", -1, "", 0, 0, 1, 0),
            new Hexagram("天火同人", "离宫", "121111", 2, 5, "父母卯木", "子孙丑土", "官鬼亥水", "兄弟午火", "妻财申金", "子孙戌土", -1, "", -1, "", 0, 0, 0, 1),
            new Hexagram("震为雷", "震宫", "122122", 5, 2, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("雷地豫", "震宫", "222122", 0, 3, "妻财未土", "子孙巳火", "兄弟卯木", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 1, 0, 0),
            new Hexagram("雷水解", "震宫", "212122", 1, 4, "兄弟寅木", "妻财辰土", "子孙午火", "子孙午火", "官鬼申金", "妻财戌土", 0, "父母子水", -1, "", 0, 0, 0, 0),
            new Hexagram("雷风恒", "震宫", "211122", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "子孙午火", "官鬼申金", "妻财戌土", 1, "兄弟寅木", -1, "", 0, 0, 0, 0),
            new Hexagram("地风升", "震宫", "211222", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "妻财丑土", "父母亥水", "官鬼酉金", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0),
            new Hexagram("水风井", "震宫", "211212", 4, 1, "妻财丑土", "父母亥水", "官鬼酉金", "官鬼申金", "妻财戌土", "父母子水", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 0, 0),
            new Hexagram("泽风大过", "震宫", "211112", 3, 0, "妻财丑土", "父母亥水", "官鬼酉金", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", 1, "兄弟寅木", 0, 0, 1, 0),
            new Hexagram("泽雷随", "震宫", "122112", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "父母亥水", "官鬼酉金", "妻财未土", 3, "子孙午火", -1, "", 0, 0, 0, 1),
            new Hexagram("巽为风", "巽宫", "211211", 5, 2, "妻财丑土", "父母亥水", "官鬼酉金", "妻财未土", "子孙巳火", "兄弟卯木", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("风天小畜", "巽宫", "111211", 0, 3, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0),
            new Hexagram("风火家人", "巽宫", "121211", 1, 4, "兄弟卯木", "妻财丑土", "父母亥水", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0),
            new Hexagram("风雷益", "巽宫", "122211", 2, 5, "父母子水", "兄弟寅木", "妻财辰土", "妻财未土", "子孙巳火", "兄弟卯木", 2, "官鬼酉金", -1, "", 0, 0, 0, 0),
            new Hexagram("天雷无妄", "巽宫", "122111", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "子孙午火", "官鬼申金", "妻财戌土", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("火雷噬嗑", "巽宫", "122121", 4, 1, "父母子水", "兄弟寅木", "妻财辰土", "官鬼酉金", "妻财未土", "子孙巳火", -1, "", -1, "", 0, 0, 0, 0),
            new Hexagram("山雷颐", "巽宫", "122221", 3, 0, "父母子水", "兄弟寅木", "妻财辰土", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", 2, "官鬼酉金", 0, 0, 1, 0),
            new Hexagram("山风蛊", "巽宫", "211221", 2, 5, "妻财丑土", "父母亥水", "官鬼酉金", "妻财戌土", "父母子水", "兄弟寅木", 4, "子孙巳火", -1, "", 0, 0, 0, 1),
            new Hexagram("坎为水", "坎宫", "212212", 5, 2, "子孙寅木", "官鬼辰土", "妻财午火", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("水泽节", "坎宫", "112212", 0, 3, "妻财巳火", "子孙卯木", "官鬼丑土", "父母申金", "官鬼戌土", "兄弟子水", -1, "", -1, "", 0, 1, 0, 0),
            new Hexagram("水雷屯", "坎宫", "122212", 1, 4, "兄弟子水", "子孙寅木", "官鬼辰土", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0),
            new Hexagram("水火既济", "坎宫", "121212", 2, 5, "子孙卯木", "官鬼丑土", "兄弟亥水", "父母申金", "官鬼戌土", "兄弟子水", 2, "妻财午火", -1, "", 0, 0, 0, 0),
            new Hexagram("泽火革", "坎宫", "121112", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "兄弟亥水", "父母酉金", "官鬼未土", 2, "妻财午火", -1, "", 0, 0, 0, 0),
            new Hexagram("雷火丰", "坎宫", "121122", 4, 1, "子孙卯木", "官鬼丑土", "兄弟亥水", "妻财午火", "父母申金", "官鬼戌土", -1, "", -1, "", 0, 0, 0, 0),
            new Hexagram("地火明夷", "坎宫", "121222", 3, 0, "子孙卯木", "官鬼丑土", "兄弟亥水", "官鬼丑土", "兄弟亥水", "父母酉金", 2, "妻财午火", -1, "", 0, 0, 1, 0),
            new Hexagram("地水师", "坎宫", "212222", 2, 5, "子孙寅木", "官鬼辰土", "妻财午火", "官鬼丑土", "兄弟亥水", "父母酉金", -1, "", -1, "", 0, 0, 0, 1),
            new Hexagram("艮为山", "艮宫", "221221", 5, 2, "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", "妻财子水", "官鬼寅木", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("山火贲", "艮宫", "121221", 0, 3, "官鬼卯木", "兄弟丑土", "妻财亥水", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 1, 0, 0),
            new Hexagram("山天大畜", "艮宫", "111221", 1, 4, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", 1, "父母午火", 0, 0, 0, 0),
            new Hexagram("山泽损", "艮宫", "112221", 2, 5, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟戌土", "妻财子水", "官鬼寅木", 2, "子孙申金", -1, "", 0, 0, 0, 0),
            new Hexagram("火泽睽", "艮宫", "112121", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "子孙酉金", "兄弟未土", "父母巳火", 4, "妻财子水", -1, "", 0, 0, 0, 0),
            new Hexagram("天泽履", "艮宫", "112111", 4, 1, "父母巳火", "官鬼卯木", "兄弟丑土", "父母午火", "子孙申金", "兄弟戌土", 4, "妻财子水", -1, "", 0, 0, 0, 0),
            new Hexagram("风泽中孚", "艮宫", "112211", 3, 0, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", 2, "子孙申金", 0, 0, 1, 0),
            new Hexagram("风山渐", "艮宫", "221211", 2, 5, "兄弟辰土", "父母午火", "子孙申金", "兄弟未土", "父母巳火", "官鬼卯木", 4, "妻财子水", -1, "", 0, 0, 0, 1),
            new Hexagram("坤为地", "坤宫", "222222", 5, 2, "兄弟未土", "父母巳火", "官鬼卯木", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("地雷复", "坤宫", "122222", 0, 3, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0),
            new Hexagram("地泽临", "坤宫", "112222", 1, 4, "父母巳火", "官鬼卯木", "兄弟丑土", "兄弟丑土", "妻财亥水", "子孙酉金", -1, "", -1, "", 0, 0, 0, 0),
            new Hexagram("地天泰", "坤宫", "111222", 2, 5, "妻财子水", "官鬼寅木", "兄弟辰土", "兄弟丑土", "妻财亥水", "子孙酉金", 1, "父母巳火", -1, "", 0, 1, 0, 0),
            new Hexagram("雷天大壮", "坤宫", "111122", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "父母午火", "子孙申金", "兄弟戌土", -1, "", -1, "", 1, 0, 0, 0),
            new Hexagram("泽天夬", "坤宫", "111112", 4, 1, "妻财子水", "官鬼寅木", "兄弟辰土", "妻财亥水", "子孙酉金", "兄弟未土", 1, "父母巳火", -1, "", 0, 0, 0, 0),
            new Hexagram("水天需", "坤宫", "111212", 3, 0, "妻财子水", "官鬼寅木", "兄弟辰土", "子孙申金", "兄弟戌土", "妻财子水", 1, "父母巳火", -1, "", 0, 0, 1, 0),
            new Hexagram("水地比", "坤宫", "222212", 2, 5, "兄弟未土", "父母巳火", "官鬼卯木", "子孙申金", "兄弟戌土", "妻财子水", -1, "", -1, "", 0, 0, 0, 1)
    };

    // 卦辞，次序同上表
    public static String[] hexagramTexts = {
            "元亨利贞。",
            "女壮，勿用取女。",
            "亨，小利贞。",
            "否之匪人，不利君子贞，大往小来。",
            "盥而不荐，有孚颙若。",
            "不利有攸往。",
            "康侯用锡马蕃庶，昼日三接。",
            "元亨。",
            "亨，利贞。",
            "亨，贞，大人吉，无咎，有言不信。",
            "亨。王假有庙，利见大人，亨，利贞。用大牲吉，利有攸往。",
            "亨，利贞，取女吉。",
            "利西南，不利东北；利见大人，贞吉。",
            "亨，君子有终。",
            "亨，利贞，可小事，不可大事。飞鸟遗之音，不宜上，宜下，大吉。",
            "征凶，无攸利。",
            "利贞，亨。畜牝牛，吉。",
            "小亨，旅贞吉。",
            "元吉，亨。",
            "亨，小狐汔济，濡其尾，无攸利。",
            "亨。匪我求童蒙，童蒙求我。初筮告，再三渎，渎则不告。利贞。",
            "亨。王假有庙，利涉大川，利贞。",
            "有孚，窒惕，中吉，终凶。利见大人，不利涉大川。",
            "同人于野，亨。利涉大川，利君子贞。",
            "亨。震来虩虩，笑言哑哑。震惊百里，不丧匕鬯。",
            "利建侯行师。",
            "利西南，无所往，其来复吉。有攸往，夙吉。",
            "亨，无咎，利贞，利有攸往。",
            "元亨，用见大人，勿恤，南征吉。",
            "改邑不改井，无丧无得，往来井井。汔至，亦未繘井，羸其瓶，凶。",
            "栋桡，利有攸往，亨。",
            "元亨利贞，无咎。",
            "小亨，利有攸往，利见大人。",
            "亨。密云不雨，自我西郊。",
            "利女贞。",
            "利有攸往，利涉大川。",
            "元亨利贞。其匪正有眚，不利有攸往。",
            "亨。利用狱。",
            "贞吉。观颐，自求口实。",
            "元亨，利涉大川。先甲三日，后甲三日。",
            "习坎，有孚，维心亨，行有尚。",
            "亨。苦节不可贞。",
            "元亨利贞，勿用有攸往，利建侯。",
            "亨，小利贞，初吉终乱。",
            "巳日乃孚，元亨利贞，悔亡。",
            "亨，王假之，勿忧，宜日中。",
            "利艰贞。",
            "贞，丈人吉，无咎。",
            "艮其背，不获其身，行其庭，不见其人，无咎。",
            "亨。小利有攸往。",
            "利贞，不家食吉，利涉大川。",
            "有孚，元吉，无咎，可贞，利有攸往。曷之用，二簋可用享。",
            "小事吉。",
            "履虎尾，不咥人，亨。",
            "豚鱼吉，利涉大川，利贞。",
            "女归吉，利贞。",
            "元亨，利牝马之贞。君子有攸往，先迷后得主，利西南得朋，东北丧朋。安贞吉。",
            "亨。出入无疾，朋来无咎。反复其道，七日来复，利有攸往。",
            "元亨利贞。至于八月有凶。",
            "小往大来，吉亨。",
            "利贞。",
            "扬于王庭，孚号，有厉，告自邑，不利即戎，利有攸往。",
            "有孚，光亨，贞吉。利涉大川。",
            "吉。原筮元永贞，无咎。不宁方来，后夫凶。"
    };

    // 本卦码：老阳(3)为阳，老阴(0)为阴
    public String toBenGuaCode(String in6) {
        return convertLines(in6, '1', '2');
    }

    // 变卦码：老阳(3)变阴，老阴(0)变阳
    public String toBianGuaCode(String in6) {
        return convertLines(in6, '2', '1');
    }

    public static String convertLines(String in6, char oldYang, char oldYin) {
        if (in6 == null || in6.length() != 6) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            char c = in6.charAt(i);
            if (c == '1' || c == '2') sb.append(c);
            else if (c == '3') sb.append(oldYang);
            else if (c == '0') sb.append(oldYin);
            else return null;
        }
        return sb.toString();
    }

    // 按卦码查卦
    public Hexagram findHexagramByCode(String code) {
        for (int i = 0; i < hexagrams.length; i++) {
            if (hexagrams[i].binaryCode.equals(code)) return hexagrams[i];
        }
        return null;
    }

    public String findHexagramText(String name) {
        for (int i = 0; i < hexagrams.length; i++) {
            if (hexagrams[i].name.equals(name)) return hexagramTexts[i];
        }
        return null;
    }

    // 纳甲天干：which 1 外卦，2 内卦
    public String getStemByTrigram(String tri3, int which) {
        if (tri3.equals("111")) return which == 1 ? "壬" : "甲";
        if (tri3.equals("222")) return which == 1 ? "癸" : "乙";
        if (tri3.equals("122")) return "庚";
        if (tri3.equals("211")) return "辛";
        if (tri3.equals("212")) return "戊";
        if (tri3.equals("121")) return "己";
        if (tri3.equals("221")) return "丙";
        if (tri3.equals("112")) return "丁";
        return "";
    }

    // 六神：由日干起，自初爻向上
    public String getLiuShen(String dayStem, int pos) {
        int start = "甲乙丙丁戊己庚辛壬癸".indexOf(dayStem);
        if (start < 0) return "";
        int[] first = {0, 0, 1, 1, 2, 3, 4, 4, 5, 5};
        return liuShen[(first[start] + pos) % 6];
    }

    public static String palaceWuXing(String palace) {
        String p = palace.substring(0, 1);
        if (p.equals("乾") || p.equals("兑")) return "金";
        if (p.equals("离")) return "火";
        if (p.equals("震") || p.equals("巽")) return "木";
        if (p.equals("坎")) return "水";
        return "土";
    }

    // 六亲：以卦宫五行论爻的五行
    public static String liuQinOf(String palaceXing, String lineXing) {
        int i = wuXing.indexOf(palaceXing);
        int j = wuXing.indexOf(lineXing);
        if (i == j) return "兄弟";
        if ((i + 1) % 5 == j) return "子孙";
        if ((j + 1) % 5 == i) return "父母";
        if ((i + 2) % 5 == j) return "妻财";
        return "官鬼";
    }

    // 变卦之爻按本卦卦宫重定六亲
    public static String earthlyBranchRelation(String palace, String line) {
        return liuQinOf(palaceWuXing(palace), line.substring(3, 4)) + line.substring(2);
    }

    // 变卦卦宫五行克本卦卦宫五行
    public static boolean isShiYingClash(String palace, String toPalace) {
        int i = wuXing.indexOf(palaceWuXing(palace));
        int j = wuXing.indexOf(palaceWuXing(toPalace));
        return (j + 2) % 5 == i;
    }

    public static String describeLiuQin(String shiLine) {
        String q = shiLine.substring(0, 2);
        if (q.equals("父母")) return "父母持世：主辛劳操心，利文书、房屋、长辈之事，占子孙不利。";
        if (q.equals("兄弟")) return "兄弟持世：主竞争、破耗，求财不利，谋事多阻。";
        if (q.equals("子孙")) return "子孙持世：主平安喜悦，忧疑可解，占功名官职不利。";
        if (q.equals("妻财")) return "妻财持世：利求财，占文书、长辈不利。";
        return "官鬼持世：主忧疑、是非、病患，利求官求名。";
    }

    // 世应旬空，不空时为 null
    public static String describeEmptyLine(String line, String xk, boolean isShi) {
        if (xk == null || !xk.contains(line.substring(2, 3))) return null;
        if (isShi) return "世爻" + line + "旬空：自身心意未定，或力不从心，事难遂意。";
        return "应爻" + line + "旬空：对方无心或不实，所求之事难有回应。";
    }

    // 动爻化出之六亲及生克
    public static String describeMovingLines(String in6, String q0, String q1, String q2, String q3, String q4, String q5,
                                             String t0, String t1, String t2, String t3, String t4, String t5) {
        String[] from = {q0, q1, q2, q3, q4, q5};
        String[] to = {t0, t1, t2, t3, t4, t5};
        String order = "父兄子妻官";
        String[] full = {"父母", "兄弟", "子孙", "妻财", "官鬼"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            char c = in6.charAt(i);
            if (c != '0' && c != '3') continue;
            int a = order.indexOf(from[i]);
            int b = order.indexOf(to[i]);
            if (a < 0 || b < 0) continue;
            if (sb.length() > 0) sb.append("\n");
            sb.append(yaoNames[i]).append(full[a]).append("发动，化出").append(full[b]);
            if ((b + 1) % 5 == a) sb.append("，回头生");
            else if ((b + 2) % 5 == a) sb.append("，回头克");
            sb.append("。");
        }
        return sb.toString();
    }

    // 世应与月建、日辰的冲合生克
    public static String describeShiYingPairs(String shiZhi, String yingZhi, String monthZhi, String dayZhi) {
        StringBuilder sb = new StringBuilder();
        sb.append(relationText("世爻", shiZhi, "月建", monthZhi));
        sb.append(relationText("世爻", shiZhi, "日辰", dayZhi));
        sb.append(relationText("应爻", yingZhi, "月建", monthZhi));
        sb.append(relationText("应爻", yingZhi, "日辰", dayZhi));
        return sb.toString();
    }

    public static String relationText(String who, String zhi, String by, String byZhi) {
        int a = branches.indexOf(zhi);
        int b = branches.indexOf(byZhi);
        if (a < 0 || b < 0) return "";
        if ((a + 6) % 12 == b) return who + zhi + "逢" + by + byZhi + "冲。";
        if ((a + b) % 12 == 1) return who + zhi + "与" + by + byZhi + "相合。";
        int x = wuXing.indexOf(branchWuXing.charAt(a));
        int y = wuXing.indexOf(branchWuXing.charAt(b));
        if (x == y) return who + zhi + "得" + by + byZhi + "扶。";
        if ((y + 1) % 5 == x) return who + zhi + "得" + by + byZhi + "生。";
        if ((y + 2) % 5 == x) return who + zhi + "受" + by + byZhi + "克。";
        return "";
    }
}
