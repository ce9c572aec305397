/*
 * Scans the database directory from StoragePaths for files ending in ".sqlite" and turns each one
 * into a CacheFileEntry whose start time is parsed from a leading number in the file name. Static
 * helpers store a preference string and add or remove the extension. The constructor reads the
 * default name from StoragePaths before listCacheFiles runs, because that name decides which
 * non-numeric file gets start 0.
 */
package app.analysis.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.ui.listeners.CacheFileEntry;
import app.util.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CacheFileIndex {
    /**
     * Writes the value under "bz_set_collection" in the private "app_liuyao_set" preferences;
     * commit writes synchronously.
     */
    public static void saveCollectionSetting(Context context ,String bz_set_collection) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("app_liuyao_set",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("bz_set_collection", bz_set_collection);
        editor.commit();
    }
    /**
     * Appends ".sqlite", so "abc" becomes "abc.sqlite", the suffix that listCacheFiles looks for.
     */
    public static String toSqliteName(String name) {
        return AppUtil.concat(name, ".sqlite");
    }
    /**
     * Only the start-time parse uses this separator; the extension check below uses a literal dot.
     */
    public char                 extensionSeparator  = '.';
    /**
     * A file whose name equals this value gets start 0 instead of -1.
     */
    public String                   defaultName = "" ;
    public StoragePaths storage = new StoragePaths();
    public CacheFileIndex() {
        new FileEntryComparator(this);
        defaultName = storage.guaDbName;
    }

    /**
     * Returns null, not an empty list, when the directory is missing or is not a directory.
     * Otherwise it returns one entry per regular file in the order File.list gives, without
     * sorting.
     */
    public ArrayList<CacheFileEntry> listCacheFiles() {
        final File           rootpath            = new File( storage.getDbDir());
        ArrayList<CacheFileEntry> lstItems = new ArrayList<>();
        if ( (rootpath.exists()) && (rootpath.isDirectory()) ) {
        } else {
            lstItems = null;
            return lstItems;
        }
        String[]             children            = rootpath.list();
        //-----------------------------------------collect files
        for (int i=0; i < children.length; i++) {
            File filenode = new File(rootpath,children[i]);
            if (!filenode.isFile()) {
                continue;
            }
            String  basename    = filenode.getName();
            boolean     isSqliteFile        = false;
            // Names shorter than two characters are never counted.
            if ((basename == null) || (basename.length() < 2)) {
                isSqliteFile    = false;
            } else {
                int dotpos  = -1;
                // Searches backwards for the last dot, so "a.b.sqlite" matches and "x.sqlite.bak"
                // does not; the comparison is case-sensitive.
                for (dotpos = basename.length() - 1; dotpos >= 0; dotpos -= 1) {
                    if (basename.charAt(dotpos) == '.') {
                        break;
                    }
                }//for
                if (dotpos >= 0) {
                    if (basename.substring(dotpos).equals(".sqlite")){
                        isSqliteFile = true;
                    }
                }
            }//if
            if (isSqliteFile) {
                CacheFileEntry record  = new CacheFileEntry();
                record.label =  filenode.getName();
                record.end =  filenode.lastModified();
                record.start =  record.end;
                long startTime = - 1;
                // The loop body runs once; break leaves early with the chosen start time.
                while (true) {
                    // Defaults to the modification time, which is kept when the number cannot be
                    // parsed, e.g. "12ab.sqlite".
                    startTime = record.end;
                    basename    = filenode.getName();
                    if (basename == null) {
                        startTime = 0;
                        break;
                    }
                    if (basename.length() < 1) {
                        startTime = 0;
                        break;
                    }
                    char firstChar = basename.charAt(0);
                    boolean startsWithDigit = (firstChar >= '0' && firstChar <= '9');
                    // When the name starts with a digit, the text before the first separator is
                    // parsed as a long, so "12345.sqlite" gives start 12345.
                    if (startsWithDigit) {
                        int dotpos  = 0;
                        for (dotpos = 0; dotpos < basename.length();dotpos++) {
                            if (basename.charAt(dotpos) == extensionSeparator) {
                                break;
                            }
                        }//for
                        String timeText = "";
                        if (dotpos < basename.length()) {
                            timeText = basename.substring(0, dotpos);
                        } else {
                            timeText = "0";
                        }
                        try {
                            startTime = Long.parseLong(timeText);
                        } catch (Exception e0){
                            e0.printStackTrace();
                        }
                    } else {
                        // Other names get -1 unless they equal the default name, which gets 0.
                        if (!basename.equals(defaultName)) {
                            startTime = -1;
                        } else {
                            startTime = 0;
                        }

                    }
                    break;
                }
                record.start = startTime;
                try {
                    long ss = record.start ;
                    if (ss >= 10){
                        Date date1 = new Date(ss);//定义时间类型
                        SimpleDateFormat f1    =  new    SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                        f1.format(date1);
                    }
                } catch (Exception e1){
                    e1.printStackTrace();
                }
                lstItems.add(record);
            } //if
        } //for
        return(lstItems);
    }
    /**
     * Cuts at the last dot: "a.b.sqlite" gives "a.b" and ".hidden" gives "". A name with no dot
     * comes back unchanged, and null or empty input gives "".
     */
    public static String stripExtension(String filename) {
        if ( (filename == null) || (filename.length() < 1) ) {
            return ("");
        } //if
        int dotpos  = -1;
        for (dotpos = filename.length() - 1; dotpos >= 0; dotpos -= 1) {
            if (filename.charAt(dotpos) == '.') {
                break;
            } //if
        } //for
        if (dotpos >= 0) {
            return (filename.substring(0, dotpos));
        } //if
        return filename;
    } //strip
}
