/*
 * Orders CacheFileEntry objects by start time, newest first: start 200 sorts before 100, and equal
 * starts compare as 0. The constructor ignores its argument.
 */
package app.analysis.net;

import app.ui.listeners.CacheFileEntry;

import java.util.Comparator;

public class FileEntryComparator implements Comparator {
    public FileEntryComparator(CacheFileIndex all_guaListForKeyboard) {}
    @Override
    public int compare(Object left, Object right) {
        // Raw Comparator; anything but a CacheFileEntry throws ClassCastException.
        final CacheFileEntry fileone = (CacheFileEntry) left;
        final CacheFileEntry filetwo = (CacheFileEntry) right;
        if (fileone.start > filetwo.start) {
            return (-1);
        } //if
        if (fileone.start == filetwo.start) {
            return (0);
        } //if
        return (1);
    }
}
