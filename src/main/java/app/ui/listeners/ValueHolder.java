/*
 * Plain holder of a count, a text and a stamp, initially zero, empty and zero.
 */
package app.ui.listeners;

public class ValueHolder {
    public int count;
    public String text;
    public long stamp;

    public ValueHolder() {
        count = 0;
        text = "";
        stamp = 0;
    }
}
