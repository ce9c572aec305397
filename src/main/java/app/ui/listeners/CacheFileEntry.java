/*
 * Plain holder of a label and start and end values, initially empty and zero.
 */
package app.ui.listeners;

public class CacheFileEntry {
    public String label;
    public long start;
    public long end;

    public CacheFileEntry() {
        start = 0;
        end = 0;
        label = "";
    }
}
