package app.analysis.net;

import app.belvabex.EncodingTable;

// 起卦输入转卦码，爻的阴阳互换
public class GuaCodeConverter {
    public String toGuaCode(String in6) {
        return new EncodingTable().toBenGuaCode(in6);
    }

    public String invertYao(String yao) {
        return yao.equals("1") ? "2" : "1";
    }
}
