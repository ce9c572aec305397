package app.calc.series;

import app.util.AppUtil;
import java.math.BigDecimal;
import java.util.ArrayList;

public class SeriesCalculator {

    public double result;
    public String label;
    public ArrayList<Step> firstSteps = new ArrayList<>();
    public ArrayList<Step> secondSteps = new ArrayList<>();
    public ArrayList<Item> primaryItems = new ArrayList<>();
    public ArrayList<Item> indexedItems = new ArrayList<>();
    public ArrayList<Item> secondaryItems = new ArrayList<>();
    public ArrayList<Item> fallbackItems = new ArrayList<>();

    public SeriesCalculator(String label, int primaryKey, int secondaryKey, String fallbackLabel) {
        // Each helper call stores the given entry in the list and hands back a fresh one to fill in.
        Step step = new Step(); step.value = 2.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.3; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.4; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.5; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.6; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.7; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.8; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.9; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.0; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.3; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.4; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.5; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.6; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.7; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.8; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 3.9; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.0; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.3; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.4; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.5; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.6; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.7; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.8; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 4.9; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.0; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.3; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.4; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.5; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.6; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.7; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.8; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 5.9; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.0; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.3; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.4; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.5; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.6; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.7; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.8; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 6.9; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.0; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.1; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 7.2; step.label = "";
        step = AppUtil.addItemNode(firstSteps, step, this); step.value = 2.2; step.label = "";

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
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "乙卯"; item.weight = 1.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丙辰"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "丁巳"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "戊午"; item.weight = 1.9D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "己未"; item.weight = 0.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "庚申"; item.weight = 0.8D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "辛酉"; item.weight = 1.6D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "壬戌"; item.weight = 1.0D;
        item = AppUtil.addItemMarker(primaryItems, item, this); item.label = "癸亥"; item.weight = 0.7D;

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
        secondaryItems.add(item);
        this.loadFallbacks();
        this.compute(label, primaryKey, secondaryKey, fallbackLabel);
    }

    public void compute(String label, int primaryKey, int secondaryKey, String fallbackLabel) {
        int i = 0;
        int L = 0;

        double rule_item = 0.0;
        L = primaryItems.size();
        for (i = 0; i < L; i++) {
            if (primaryItems.get(i).label.equals(label)) {
                rule_item = primaryItems.get(i).weight;
                break;
            }
        }
        double index_item = 0.0;
        L = indexedItems.size();
        for (i = 0; i < L; i++) if (indexedItems.get(i).index == primaryKey) {
            index_item = indexedItems.get(i).weight;
            break;
        }
        double series_item = 0.0;
        L = secondaryItems.size();
        for (i = 0; i < L; i++) if (secondaryItems.get(i).index == secondaryKey) {
            series_item = secondaryItems.get(i).weight;
            break;
        }
        double fallback_item = 0.0;
        L = fallbackItems.size();
        for (i = 0; i < L; i++) if (fallbackItems.get(i).label.equals(fallbackLabel)) {
            fallback_item = fallbackItems.get(i).weight;
            break;
        }
        result = sum(rule_item, index_item);
        result = sum(result, sum(series_item, fallback_item));
        double value = result;
        String text1 = "";
        L = this.firstSteps.size();
        for (i = 0; i < L; i++) {
            if (this.firstSteps.get(i).value == value) {
                text1 = this.firstSteps.get(i).label;
                break;
            }
        }
        String text2 = "";
        L = this.secondSteps.size();
        for (i = 0; i < L; i++) {
            if (this.secondSteps.get(i).value == value) {
                text2 = this.secondSteps.get(i).label;
                break;
            }
        }
        if (text1.length() > 1) {
            text1 = AppUtil.concat("", text1);
        }
        if (text2.length() > 1) {
            String subtext = AppUtil.concat("", text2);
            if (text1.length() > 1) {
                text1 = AppUtil.concat(text1, "", subtext);
            }
        }
        this.label = text1;
    }

    public double sum(double one, double other) {
        BigDecimal a = new BigDecimal(Double.toString(one));
        BigDecimal b = new BigDecimal(Double.toString(other));
        return a.add(b).doubleValue();
    }

    public final void loadFallbacks() {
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
        this.fallbackItems.add(item);
    }

    public class Item {
        public int index = 0;
        public String label = "";
        public double weight = 0.0D;
    }

    public class Step {
        public double value = 0.0;
        public String label = "";
    }
}
