/*
 * A plain mutable holder for one article draft. Its text fields start empty and its numbers start
 * at zero.
 */
package app.artic.popup;

public class ArticDraftData {
    public String title = "";
    public int type = 0;
    public String content = "";
    public String author = "";
    public long timestamp = 0L;
}
