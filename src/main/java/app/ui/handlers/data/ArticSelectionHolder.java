/*
 * A plain mutable holder for one selection, starting at zero and empty.
 */
package app.ui.handlers.data;

public class ArticSelectionHolder {
    public int selectedIndex = 0;
    public int selectedCount = 0;
    public String selectedLabel = "";
}
