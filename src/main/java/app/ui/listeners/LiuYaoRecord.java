/*
 * Plain data holder with public mutable fields and no behaviour of its own.
 */
package app.ui.listeners;

public class LiuYaoRecord {
    public int kind;
    public String title;
    public int count;
    public String text;
    public String note;
    public long timestamp;
}
