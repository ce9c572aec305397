package app.analysis.net;

import app.ui.listeners.RecordOne;

import java.util.Comparator;

public class FileEntryComparator implements Comparator {
    public FileEntryComparator(CacheFileIndex all_guaListForKeyboard) {}
    @Override
    public int compare(Object left, Object right) {
        final RecordOne fileone = (RecordOne) left;
        final RecordOne filetwo = (RecordOne) right;
        if (fileone.start > filetwo.start) {
            return (-1);
        } //if
        if (fileone.start == filetwo.start) {
            return (0);
        } //if
        return (1);
    }
}
