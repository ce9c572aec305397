/*
 * A plain mutable record holder. Its text fields start empty and its numbers start at zero.
 */
package app.artic.popup;

public class ArticRecordData {
    public String name = "";
    public long createdTime = 0L;
    public String tag = "";
    public String remark = "";
    public int level = 0;
}
