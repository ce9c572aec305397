package app.mds.lib.core.gua;

// 卦：卦名、卦宫、爻码（初爻在前，1 阳 2 阴）、六爻纳甲六亲、世应、伏神、六冲/六合/游魂/归魂
public class Hexagram {
    public String name;
    public String palace;
    public String binaryCode;
    public int shiIndex;
    public int yingIndex;
    public String line0, line1, line2, line3, line4, line5;
    public int fuShenPos1;
    public String fuShenText1;
    public int fuShenPos2;
    public String fuShenText2;
    public int sixClash;
    public int sixHarmony;
    public int wanderingSoul;
    public int returningSoul;

    public Hexagram(String name, String palace, String code, int shi, int ying,
                    String line0, String line1, String line2, String line3, String line4, String line5,
                    int fuPos1, String fuText1, int fuPos2, String fuText2,
                    int clash, int harmony, int wandering, int returning) {
        this.name = name;
        this.palace = palace;
        this.binaryCode = code;
        this.shiIndex = shi;
        this.yingIndex = ying;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.fuShenPos1 = fuPos1;
        this.fuShenText1 = fuText1;
        this.fuShenPos2 = fuPos2;
        this.fuShenText2 = fuText2;
        this.sixClash = clash;
        this.sixHarmony = harmony;
        this.wanderingSoul = wandering;
        this.returningSoul = returning;
    }
}
