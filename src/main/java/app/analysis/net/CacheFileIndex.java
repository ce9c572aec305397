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
    public static void saveCollectionSetting(Context context ,String bz_set_collection) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("app_liuyao_set",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("bz_set_collection", bz_set_collection);
        editor.commit();
    }
    public static String toSqliteName(String name) {
        return AppUtil.concat(name, ".sqlite");
    }
    public char                 extensionSeparator  = '.';
    public String                   defaultName = "" ;
    public StoragePaths storage = new StoragePaths();
    public CacheFileIndex() {
        new FileEntryComparator(this);
        defaultName = storage.guaDbName;
    }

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
            boolean     isqf        = false;
            if ((basename == null) || (basename.length() < 2)) {
                isqf    = false;
            } else {
                int dotpos  = -1;
                for (dotpos = basename.length() - 1; dotpos >= 0; dotpos -= 1) {
                    if (basename.charAt(dotpos) == '.') {
                        break;
                    }
                }//for
                if (dotpos >= 0) {
                    String eee= "";
                    eee =  basename.substring(dotpos);
                    if (eee.equals(".sqlite")){
                        isqf = true;
                    }
                }
            }//if
            if (isqf) {
                CacheFileEntry fe  = new CacheFileEntry();
                fe.label =  filenode.getName();
                fe.end =  filenode.lastModified();
                fe.start =  fe.end;
                long fst = - 1;
                while (true) {
                    fst = fe.end;
                    basename    = filenode.getName();
                    if (basename == null) {
                        fst = 0;
                        break;
                    }
                    if (basename.length() < 1) {
                        fst = 0;
                        break;
                    }
                    char xc0 = basename.charAt(0);
                    boolean isdig = (xc0 >= '0' && xc0 <= '9');
                    if (isdig) {
                        int dotpos  = 0;
                        for (dotpos = 0; dotpos < basename.length();dotpos++) {
                            if (basename.charAt(dotpos) == extensionSeparator) {
                                break;
                            }
                        }//for
                        String tstr = "";
                        if (dotpos < basename.length()) {
                            tstr = basename.substring(0, dotpos);
                        } else {
                            tstr = "0";
                        }
                        try {
                            long tv = Long.parseLong(tstr);
                            fst = tv;
                        } catch (Exception e0){
                            e0.printStackTrace();
                        }
                    } else {
                        if (!basename.equals(defaultName)) {
                            fst = -1;
                        } else {
                            fst = 0;
                        }

                    }
                    break;
                }
                fe.start = fst;
                try {
                    long ss = fe.start ;
                    if (ss >= 10){
                        Date date1 = new Date(ss);//定义时间类型
                        SimpleDateFormat f1    =  new    SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                        f1.format(date1);
                    }
                } catch (Exception e1){
                    e1.printStackTrace();
                }
                lstItems.add(fe);
            } //if
        } //for
        return(lstItems);
    }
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
