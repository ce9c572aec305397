package app.ui.listeners;

/** 练习列表的一项 */
public class PracticeItem {
    public int id;
    public String label = "";
    public String title = "";
    public String remark = "";
    public long insertTime;
    public long endTime;
    public int flag;
    public int commentCount;
}
