/*
 * Builds fixed tables of weights and texts, adds up four weights picked by the caller's keys, and
 * maps the total to a text. The constructor fills the step tables and four of the item tables,
 * then loadFallbacks fills the last table, and only then runs compute, which needs all of them.
 * compute takes the first entry whose label or index matches each key and sums the four weights in
 * decimal arithmetic, so the total lands exactly on a tenth. It then scans firstSteps and
 * secondSteps for an entry whose value equals that total. The total goes into result and the
 * chosen text into label, both public fields that a later compute call overwrites.
 */
package app.calc.series;

import app.util.AppUtil;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * All tables and outputs are public mutable fields, so changing a table entry after construction
 * changes what later compute calls return.
 */
public class SeriesCalculator {

    /**
     * Sum of the four weights from the latest compute call. Unmatched keys add 0.0 and are still
     * counted, so this can fall below every step value.
     */
    public double result;
    /**
     * Text chosen by the latest compute call. It stays empty when no step value equals result,
     * because text1 starts empty.
     */
    public String label;
    /**
     * Step table searched first: each value from 2.1 to 7.2 in steps of 0.1, paired with a text.
     * Values are unique, and compute stops at the first equal value.
     */
    public ArrayList<Step> firstSteps = new ArrayList<>();
    /**
     * Second step table, with values 2.2 to 7.1 and empty labels. Its text is used only when it is
     * longer than one character.
     */
    public ArrayList<Step> secondSteps = new ArrayList<>();
    /**
     * Sixty entries keyed by a two-character label, matched against compute's label argument with
     * equals.
     */
    public ArrayList<Item> primaryItems = new ArrayList<>();
    /**
     * Twelve entries keyed by index 1 to 12, matched against primaryKey.
     */
    public ArrayList<Item> indexedItems = new ArrayList<>();
    /**
     * Thirty entries keyed by index 1 to 30, matched against secondaryKey.
     */
    public ArrayList<Item> secondaryItems = new ArrayList<>();
    /**
     * Twelve entries keyed by a one-character label, filled by loadFallbacks and matched against
     * fallbackLabel.
     */
    public ArrayList<Item> fallbackItems = new ArrayList<>();

    /**
     * Builds every table and then computes once from the given keys, so result and label are ready
     * when construction returns. Each entry is passed to the helper together with the list it
     * belongs in. So the call that finishes one table still names that table, while the entry it
     * returns starts the next one.
     */
    public SeriesCalculator(String label, int primaryKey, int secondaryKey, String fallbackLabel) {
        // Each helper call stores the given entry in the list and hands back a fresh one to fill in.
        Step step = new Step(); step.value = 2.1; step.label = "短命非业谓大空，平生灾难事重重，凶祸频临陷逆境，终世困苦事不成。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.2; step.label = "身寒骨冷苦伶仃，此命推来行乞人，碌碌巴巴无度日，终年打拱过平生。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.3; step.label = "此命推来骨自轻，求谋做事事难成，妻儿兄弟实难靠，外出他乡做散人。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.4; step.label = "此命推来福禄无，门庭困苦总难荣，六亲骨肉皆无靠，流浪他乡作老翁。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.5; step.label = "此命推来祖业微，门庭营度似稀奇，六亲骨肉如冰炭，一世勤劳自把持。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.6; step.label = "平生衣禄苦中求，独自营谋事不休，离祖出门宜早计，晚来衣禄自无忧。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.7; step.label = "一生做事少商量，难靠祖宗作主张，独马单枪空做去，早年晚岁总无长。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.8; step.label = "一生行事似飘蓬，祖宗产业在梦中，若不过房改名姓，也当移徙二三通。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.9; step.label = "初年运限未曾亨，纵有功名在后成，须过四旬才可立，移居改姓始为良。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.0; step.label = "劳劳碌碌苦中求，东奔西走何日休，若使终身勤与俭，老来稍可免忧愁。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.1; step.label = "忙忙碌碌苦中求，何日云开见日头，难得祖基家可立，中年衣食渐能周。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.2; step.label = "初年运蹇事难谋，渐有财源如水流，到得中年衣食旺，那时名利一齐收。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.3; step.label = "早年做事事难成，百计徒劳枉费心，半世自如流水去，后来运到得黄金。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.4; step.label = "此命福气果如何，僧道门中衣禄多，离祖出家方为妙，朝晚拜佛念弥陀。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.5; step.label = "生平福量不周全，祖业根基觉少传，营事生涯宜守旧，时来衣食胜从前。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.6; step.label = "不须劳碌过平生，独自成家福不轻，早有福星常照命，任君行去百般成。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.7; step.label = "此命般般事不成，弟兄少力自孤成，虽然祖业须微有，来得明时去不明。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.8; step.label = "一身骨肉最清高，早入簧门姓氏标，待到年将三十六，蓝衫脱去换红袍。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.9; step.label = "此命终身运不通，劳劳作事尽皆空，苦心竭力成家计，到得那时在梦中。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.0; step.label = "平生衣禄是绵长，件件心中自主张，前面风霜多受过，后来必定享安康。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.1; step.label = "此命推来事不同，为人能干异凡庸，中年还有逍遥福，不比前时运未通。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.2; step.label = "得宽怀处且宽怀，何用双眉皱不开，若使中年命运济，那时名利一齐来。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.3; step.label = "为人心性最聪明，做事轩昂近贵人，衣禄一生天数定，不须劳碌是丰亨。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.4; step.label = "万事由天莫苦求，须知福禄赖人修，当年财帛难如意，晚景欣然便不忧。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.5; step.label = "名利推来竟若何，前番辛苦后奔波，命中难养男与女，骨肉扶持也不多。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.6; step.label = "东西南北尽皆通，出姓移居更觉隆，衣禄无亏天数定，中年晚景一般同。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.7; step.label = "此命推来旺末年，妻荣子贵自怡然，平生原有滔滔福，财源滚滚似水流。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.8; step.label = "初年运道未曾亨，若是蹉跎再不兴，兄弟六亲皆无靠，一身事业晚年成。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.9; step.label = "此命推来福不轻，自成自立显门庭，从来富贵人钦敬，使婢差奴过一生。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.0; step.label = "为利为名终日劳，中年福禄也多遭，老来是有财星照，不比前番目下高。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.1; step.label = "一世荣华事事通，不须劳碌自亨通，弟兄叔侄皆如意，家业成时福禄宏。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.2; step.label = "一世亨通事事能，不须劳思自然能，宗族欣然心皆好，家业丰亨自称心。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.3; step.label = "此格推来气象真，兴家发达在其中，一生福禄安排定，却是人间一富翁。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.4; step.label = "此命推来厚且清，诗书满腹看功成，丰衣足食自然稳，正是人间有福人。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.5; step.label = "策马扬鞭争名利，少年做事费筹论，一朝福禄源源至，富贵荣华显六亲。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.6; step.label = "此格推来礼义通，一身福禄用无穷，甜酸苦辣皆尝过，财源滚滚稳且丰。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.7; step.label = "福禄盈盈万事全，一生荣耀显双亲，名扬威震人钦敬，处世逍遥似遇春。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.8; step.label = "平生福禄自然来，名利兼全福寿偕，雁塔题名为贵客，紫袍玉带走金阶。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.9; step.label = "细推此格妙且清，必定才高礼义通，甲第之中应有分，扬鞭走马显威荣。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.0; step.label = "一朝金榜快题名，显祖荣宗立大功，衣食定然原裕足，田园财帛更丰盈。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.1; step.label = "不作朝中金榜客，定为世上大财翁，聪明天付经书熟，名显高科自是荣。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.2; step.label = "此命生来福不穷，读书必定显亲宗，紫衣金带为卿相，富贵荣华皆可同。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.3; step.label = "命主为官福禄长，得来富贵定非常，名题金塔传金榜，定中高科天下扬。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.4; step.label = "此格威权不可当，紫袍金带坐高堂，荣华富贵谁能及，万古留名姓氏扬。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.5; step.label = "细推此命福非轻，富贵荣华孰与争，定国安邦人极品，威声显赫震寰瀛。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.6; step.label = "此格人间一福人，堆金积玉满堂春，从来富贵由天定，金榜题名更显亲。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.7; step.label = "此命生来福自宏，田园家业最高隆，平生衣禄丰盈足，一路荣华万事通。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.8; step.label = "富贵由天莫苦求，万事家计不须谋，十年不比前番事，祖业根基千古留。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.9; step.label = "君是人间衣禄星，一生富贵众人钦，纵然福禄由天定，安享荣华过一生。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.0; step.label = "此命推来福禄宏，不须愁虑苦劳心，一生天定衣与禄，富贵荣华过一生。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.1; step.label = "此命生成大不同，公侯卿相在其中，一生自有逍遥福，富贵荣华极品隆。";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.2; step.label = "此格世界罕有生，十代积善产此人，天上紫微来照命，统治万民乐太平。";
        // This call stores the 7.2 entry in firstSteps. The returned Step becomes the 2.2 entry of
        // secondSteps.
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.2; step.label = "";

        // From here on, each call places the previous empty-label Step into secondSteps.
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.3; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.4; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.5; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.6; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.7; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.8; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 2.9; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.0; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.1; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.2; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.3; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.4; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.5; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.6; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.7; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.8; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 3.9; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.0; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.1; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.2; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.3; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.4; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.5; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.6; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.7; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.8; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 4.9; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.0; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.1; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.2; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.3; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.4; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.5; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.6; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.7; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.8; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 5.9; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.0; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.1; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.2; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.3; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.4; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.5; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.6; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.7; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.8; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 6.9; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 7.0; step.label = "";
        step = AppUtil.addItemNode(secondSteps, step, this); step.value = 7.1; step.label = "";

        // addItemMarker takes the 7.1 Step for secondSteps and returns an Item. The step tables
        // end here, and the sixty-label table starts with this entry.
        Item item = AppUtil.addItemMarker(secondSteps, step, this); item.label = "甲子"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙丑"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙寅"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁卯"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊辰"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己巳"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚午"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛未"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬申"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸酉"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "甲戌"; item.weight = 1.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙亥"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙子"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁丑"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊寅"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己卯"; item.weight = 1.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚辰"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛巳"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬午"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸未"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "甲申"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙酉"; item.weight = 1.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙戌"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁亥"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊子"; item.weight = 1.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己丑"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚寅"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛卯"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬辰"; item.weight = 1.0D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸巳"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "甲午"; item.weight = 1.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙未"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙申"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁酉"; item.weight = 1.4D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊戌"; item.weight = 1.4D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己亥"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚子"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛丑"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬寅"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸卯"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "甲辰"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙巳"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙午"; item.weight = 1.3D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁未"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊申"; item.weight = 1.4D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己酉"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚戌"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛亥"; item.weight = 1.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬子"; item.weight = 0.5D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸丑"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "甲寅"; item.weight = 1.2D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙卯"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙辰"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁巳"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊午"; item.weight = 1.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己未"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚申"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛酉"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬戌"; item.weight = 1.0D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸亥"; item.weight = 0.7D;

        // Stores the last labelled entry in primaryItems. The returned Item is index 1 of
        // indexedItems; index entries are looked up by index only, so their label stays at its
        // default.
        item = AppUtil.addItemMarker(primaryItems, item, this); item.index = 1; item.weight = 0.6D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 2; item.weight = 0.7D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 3; item.weight = 1.8D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 4; item.weight = 0.9D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 5; item.weight = 0.5D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 6; item.weight = 1.6D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 7; item.weight = 0.9D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 8; item.weight = 1.5D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 9; item.weight = 1.8D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 10; item.weight = 0.8D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 11; item.weight = 0.9D;
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 12; item.weight = 0.5D;
        // Closes indexedItems with index 12 and starts secondaryItems at index 1.
        item = AppUtil.addItemMarker(indexedItems, item, this); item.index = 1; item.weight = 0.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 2; item.weight = 1.0D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 3; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 4; item.weight = 1.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 5; item.weight = 1.6D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 6; item.weight = 1.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 7; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 8; item.weight = 1.6D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 9; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 10; item.weight = 1.6D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 11; item.weight = 0.9D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 12; item.weight = 1.7D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 13; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 14; item.weight = 1.7D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 15; item.weight = 1.0D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 16; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 17; item.weight = 0.9D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 18; item.weight = 1.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 19; item.weight = 0.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 20; item.weight = 1.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 21; item.weight = 1.0D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 22; item.weight = 0.9D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 23; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 24; item.weight = 0.9D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 25; item.weight = 1.5D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 26; item.weight = 1.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 27; item.weight = 0.7D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 28; item.weight = 0.8D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 29; item.weight = 1.6D;
        item = AppUtil.addItemMarker(secondaryItems, item, this); item.index = 30; item.weight = 0.6D;
        // No later helper call stores the index 30 entry, so it is added directly. Without this
        // line, secondaryKey 30 would add 0.0.
        secondaryItems.add(item);
        // Must run before compute, which reads fallbackItems.
        this.loadFallbacks();
        // Sets result and label. Calling compute again later reuses the same tables.
        this.compute(label, primaryKey, secondaryKey, fallbackLabel);
    }

    /**
     * Each key is matched on its own. A key with no match adds 0.0 instead of failing, so a wrong
     * key quietly lowers the total and may still land on another step's value. A null label or
     * fallbackLabel is just a non-match, because equals(null) returns false.
     */
    public void compute(String label, int primaryKey, int secondaryKey, String fallbackLabel) {
        int i = 0;
        int L = 0;

        // Weight for label, taken from the first primaryItems entry whose label equals it.
        double rule_item = 0.0;
        L = primaryItems.size();
        for (i = 0; i < L; i++) {
            if (primaryItems.get(i).label.equals(label)) {
                rule_item = primaryItems.get(i).weight;
                break;
            }
        }
        // primaryKey is compared with the indexes 1 to 12, so 0 or 13 gives no match and adds 0.0.
        double index_item = 0.0;
        L = indexedItems.size();
        for (i = 0; i < L; i++) if (indexedItems.get(i).index == primaryKey) {
            index_item = indexedItems.get(i).weight;
            break;
        }
        // secondaryKey is compared with the indexes 1 to 30. Any value outside that range adds
        // 0.0.
        double series_item = 0.0;
        L = secondaryItems.size();
        for (i = 0; i < L; i++) if (secondaryItems.get(i).index == secondaryKey) {
            series_item = secondaryItems.get(i).weight;
            break;
        }
        // fallbackLabel is compared with equals against the twelve one-character labels.
        double fallback_item = 0.0;
        L = fallbackItems.size();
        for (i = 0; i < L; i++) if (fallbackItems.get(i).label.equals(fallbackLabel)) {
            fallback_item = fallbackItems.get(i).weight;
            break;
        }
        // Pairwise decimal sums keep the total on an exact tenth. Plain double addition can end a
        // hair off a tenth, and then the == comparisons below would find nothing. Example: label
        // 甲子 (1.2) plus primaryKey 1 (0.6) gives 1.8 here.
        result = sum(rule_item, index_item);
        // The last two weights are summed first, then added to the first pair. Continuing the
        // example, secondaryKey 1 (0.5) plus fallbackLabel 子 (1.6) gives 2.1, and 1.8 + 2.1 gives
        // 3.9.
        result = sum(result, sum(series_item, fallback_item));
        double value = result;
        String text1 = "";
        L = this.firstSteps.size();
        for (i = 0; i < L; i++) {
            // Exact == is reliable here only because result comes from a decimal sum converted
            // once to the nearest double. In the example, 3.9 matches the 3.9 entry and takes its
            // text.
            if (this.firstSteps.get(i).value == value) {
                text1 = this.firstSteps.get(i).label;
                break;
            }
        }
        // Searched with the same total. Every secondSteps label is empty, so text2 stays empty
        // whichever entry matches.
        String text2 = "";
        L = this.secondSteps.size();
        for (i = 0; i < L; i++) {
            if (this.secondSteps.get(i).value == value) {
                text2 = this.secondSteps.get(i).label;
                break;
            }
        }
        // Texts of length 0 or 1 skip the concat call and are kept as they are.
        if (text1.length() > 1) {
            text1 = AppUtil.concat("", text1);
        }
        // text2 is joined onto text1 only when both are longer than one character. If text1 is
        // short, text2 is dropped and label keeps text1 alone.
        if (text2.length() > 1) {
            String subtext = AppUtil.concat("", text2);
            if (text1.length() > 1) {
                text1 = AppUtil.concat(text1, "", subtext);
            }
        }
        // The parameter named label is the lookup key, so this is needed to reach the output
        // field.
        this.label = text1;
    }

    /**
     * Adds two doubles through BigDecimal built from Double.toString, which uses as few digits as
     * needed to tell the value apart from nearby doubles. For example, 1.8 and 2.1 become the
     * decimals 1.8 and 2.1, which add exactly to 3.9. The result converts back to the double
     * nearest 3.9, the same double the literal 3.9 in firstSteps holds.
     */
    public double sum(double one, double other) {
        BigDecimal a = new BigDecimal(Double.toString(one));
        BigDecimal b = new BigDecimal(Double.toString(other));
        // The exact decimal sum is rounded to the nearest double only here, once per call.
        return a.add(b).doubleValue();
    }

    /**
     * Declared final, so a subclass cannot override this method while the constructor calls it
     * before compute. A repeat call would append duplicate labels, but lookups stop at the first
     * match, so the weights used would not change.
     */
    public final void loadFallbacks() {
        // Starts a fresh Item rather than going on from the constructor's chain, whose last Item
        // has already been added to secondaryItems.
        Item item = new Item(); item.label = "子"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "丑"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "寅"; item.weight = 0.7D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "卯"; item.weight = 1.0D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "辰"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "巳"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "午"; item.weight = 1.0D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "未"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "申"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "酉"; item.weight = 0.9D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "戌"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(this.fallbackItems, item, this); item.label = "亥"; item.weight = 0.6D;
        // Stores the last entry, which no further helper call would add.
        this.fallbackItems.add(item);
    }

    /**
     * Non-static inner class, so each Item can only be created with an enclosing SeriesCalculator
     * instance. An entry is keyed by either label or index and leaves the other at its default.
     */
    public class Item {
        public int index = 0;
        public String label = "";
        /**
         * Amount added to the total. Every shown weight has one decimal place and lies between 0.5
         * and 1.9.
         */
        public double weight = 0.0D;
    }

    /**
     * Pairs a total with its text. compute compares value with ==, so it must be written as the
     * same one-decimal literal that the decimal sum produces.
     */
    public class Step {
        public double value = 0.0;
        public String label = "";
    }
}
