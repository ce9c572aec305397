/*
 * Keeps membership state in the static memberState. The state is persisted under "_memberState" in
 * the private "authapp" preferences and mirrored by two marker files in the database directory,
 * "member_com" for 1 and "member_yj" for -1. Loading prefers a stored 1 or -1, then the marker
 * files, then the stored value. freshMemberState turns an unknown 3 into 0 once the stored load
 * count exceeds loadLimit. The check methods read memberState and open dialogs whose buttons lead
 * to other screens.
 */
package app.analysis.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Random;

public class MemberManager {
    /**
     * Both 1 and -1 count as member in isMember and checkAuthWrite.
     */
    public static int memberState = 3;//1 is member,  2 is expired 3 is unknown,
    // 0表示不再尝试返回 memberState == 3 继续尝试
    public static int loadCount = 0;
    /**
     * The comparison is strict: a count of 51 demotes, a count of 50 does not.
     */
    public static int loadLimit = 50;// 连续加载超过 loadLimit 次 memberState = 3 变成 memberState = 0
    //加载长度小于 loadLimit 则memberState = 3 不受影响

    public static void saveMemberState(Context context, int nv) {
        // Values 1 and -1 create their marker file, and 2, 0 and 3 delete both files; any other
        // value is still stored but touches no file. Setting 1 does not delete an existing
        // member_yj, and readMemberFileState checks that file first.
        if (nv == 1 || nv == -1
                || nv == 2 || nv == 0 || nv == 3
                ) {
            //offline auth
            StoragePaths paths = new StoragePaths();
            if (nv == 1) {
                String path = paths.getDbPath("member_com");
                writeStringToFile(path,randomDigits(10));
            }
            if (nv == -1) {
                String path = paths.getDbPath("member_yj");
                writeStringToFile(path,randomDigits(10));
            }

            //删除存在的会员标记文件
            if (nv == 2 || nv == 0 || nv == 3) {
                StoragePaths paths_ = new StoragePaths();
                {
                    String guaFile = paths_.getDbPath("member_com");
                    File mfile = new File(guaFile);
                    if (mfile.exists()) {
                        mfile.delete();
                    }
                }
                {
                    String db_yj = paths_.getDbPath("member_yj");
                    File mfile = new File(db_yj);
                    if (mfile.exists()) {
                        mfile.delete();
                    }
                }
                Log.v("test", "delete file");
            }

        }
        // Stored for every nv, including values outside the accepted set; commit writes
        // synchronously.
        SharedPreferences mySharedPreferences = context.getSharedPreferences("authapp", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("_memberState", nv);
        // 提交数据存入到xml文件中
        editor.commit();
    }

    public static void loadLoadCount(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("authapp", Activity.MODE_PRIVATE);
        loadCount = mySharedPreferences.getInt("_loadCount", 0);
    }

    /**
     * For example, a stored 2 with member_com present becomes 1 and is saved back. With no file, a
     * stored 2 stays 2, and a missing key gives 3.
     */
    public static void loadMemberState(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("authapp", Activity.MODE_PRIVATE);
        int sss = mySharedPreferences.getInt("_memberState", 3);

        if (sss == 1 || sss == -1) {
            memberState = sss;
            return;
        }

        int nv = readMemberFileState();

        if (nv == 1 || nv == -1) {
            saveMemberState(context, nv);
            sss = nv;
        }
        memberState = sss;
    }


    /**
     * Uses the in-memory state without reloading. State 0 asks for an upgrade and 2 for renewal,
     * and both return false; 1, -1 and the unknown 3 pass.
     */
    public boolean checkAuth(Activity activity) {
        Log.v("test", AppUtil.newBuilder("checkAuth ").append(memberState).toString());
        if (memberState == 0) {
            showUpgradeDialog(activity);
            return false;
        } else if (memberState == 2) {
            // With a null activity, state 2 still returns false, just without a dialog.
            if (activity != null) {
                AppUtil.createMessageDialog(activity
                                , "续费会员可使用此功能"
                        )
                        .setPositiveButton("确定", new UpdateMemberClickListener(this, activity))
                        .setNegativeButton("查看(刷新)", new SelfViewClickListener(this, activity))
                        .create().show();
            }
            return false;
        }
        return true;
    }

    /**
     * An existing file is left as it is, so a marker keeps its first contents; I/O errors are
     * printed and swallowed.
     */
    public static void writeStringToFile(String path, String data) {
        File file = new File(path);
        if (file.exists()) {
            return;
        } else {
            Log.v("test", AppUtil.newBuilder("writeStringToFile:").append(path).toString());
        }
        try {
            File mfile = new File(path);
            if (!mfile.exists()) {
                mfile.createNewFile();
            }
            FileOutputStream f1 = new FileOutputStream(mfile);
            OutputStreamWriter dos = new OutputStreamWriter(f1);
            dos.write(data);
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The state must load first, and the load count is read only while the state is still unknown.
     * Demotion saves 0, which deletes both marker files.
     */
    public static void freshMemberState(Context context) {
        loadMemberState(context);
        Log.v("test", AppUtil.newBuilder("freshMemberState ").append(memberState).toString());
        if (memberState == 3) {
            loadLoadCount(context);
            Log.v("test", AppUtil.newBuilder("freshMemberState ").append(loadCount).toString());
            if (loadCount > loadLimit) {
                memberState = 0;
                saveMemberState(context, memberState);
            }
        }
    }

    /**
     * member_yj wins when both files exist; 0 means neither file exists.
     */
    public static int readMemberFileState() {
        StoragePaths storagePaths = new StoragePaths();
        String dkfile = storagePaths.getDbPath("member_yj");
        File mfile = new File(dkfile);
        if (mfile.exists()) {
            return -1;
        }
        String guaFile = storagePaths.getDbPath("member_com");
        File mfile2 = new File(guaFile);
        if (mfile2.exists()) {
            return +1;
        }
        return 0;
    }


    /**
     * Each digit comes from nextInt(9), so it lies in 0 to 8; length 10 yields ten characters.
     */
    public static String randomDigits(int length) {
        String res = "";
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            res = AppUtil.newBuilder(res).append(rand.nextInt(9)).toString();
        }
        return res;
    }

    /**
     * 只接受 1, 2, -1, 0；
     * memberState 为 3 且 loadCount 未超过 loadLimit 时，0 保持为 3
     */
    public static void updateMemberState(Context context, int nmemberState) {
        // Other values, such as 3, are ignored. loadCount is the in-memory copy, so without an
        // earlier loadLoadCount it is 0, and a 0 sent while the state is unknown stays 3.
        if (nmemberState == 1
                || nmemberState == 2
                || nmemberState == -1
                || nmemberState == 0
                ) {
            if (nmemberState == 0) {
                if (memberState == 3) {
                    if (loadCount <= loadLimit) {
                        nmemberState = 3;
                    }
                }
            }
            memberState = nmemberState;
            saveMemberState(context, memberState);
        }
    }

    /**
     * Reads preferences only, ignoring the marker files and leaving memberState unchanged; returns
     * 3 when the key is absent.
     */
    public static int getSavedMemberState(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("authapp", Activity.MODE_PRIVATE);
        int sss = mySharedPreferences.getInt("_memberState", 3);
        return sss;
    }

    /**
     * memberState 为 3 (未知) 时返回 true
     */
    public static boolean isStateUnknown() {
        return memberState == 3;
    }

    /**
     * Stricter than checkAuth: it reloads from storage first, and every state other than 1 or -1,
     * including 2 and 3, gets the upgrade dialog.
     */
    public static boolean checkAuthWrite(Activity context) {
        loadMemberState(context);
        Log.v("test", AppUtil.newBuilder("checkAuthWrite ").append(memberState).toString());
        if (memberState == 1
                || memberState == -1) {
            return true;
        }
        showUpgradeDialog(context);
        return false;
    }

    /**
     * Does nothing for a null activity.
     */
    public static void showUpgradeDialog(Activity context_) {
        if (context_ == null) {
            return;
        }
        AppUtil.createMessageDialog(context_, "升级会员可使用此功能"
                )
                .setPositiveButton("确定", new UpgradeDialogListener(context_))
                .setNegativeButton("查看(刷新)", new ExitDialogListener(context_))
                .create()
                .show();
    }

    public static boolean isMember() {
        return (memberState == 1 || memberState == -1) ? true : false;
    }

    public static void setMember(Context context) {
        memberState = 1;
        saveMemberState(context, memberState);
    }

    /**
     * Saves 0 directly, bypassing the load-count guard in updateMemberState, and deletes both
     * marker files.
     */
    public static void setNotMember(Context context) {
        memberState = 0;
        saveMemberState(context, memberState);
    }

    public static void setYjMember(Context context) {
        memberState = -1;
        saveMemberState(context, memberState);
    }
}
