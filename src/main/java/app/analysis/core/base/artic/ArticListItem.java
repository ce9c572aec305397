package app.analysis.core.base.artic;

/**
 * 文章列表的一项
 */
public class ArticListItem {
    public int artId;
    public String title = "";
    public long createTime;
    public long updateTime;
    public int zanCount;
    public int plCount;
    public String lyStr = "";
    public String uname = "";
    public String uId = "";
    public String pnumber = "";
}
