/*
 * Mutable pair of two strings, both starting empty rather than null.
 */
package app.belvabex;

public class TextPair {
    public String first = "";
    public String second = "";
}
