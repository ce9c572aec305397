/*
 * Plain holder of a title, a note and start and end values, initially empty and zero.
 */
package app.ui.listeners;

public class RecordTwo {
    public String title;
    public String note;
    public long start;
    public long end;

    public RecordTwo() {
        start = 0;
        end = 0;
        title = "";
        note = "";
    }
}
