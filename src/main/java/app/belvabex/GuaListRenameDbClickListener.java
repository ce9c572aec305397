/*
 * Dialog button listener that calls GuaListActivity.renameDatabase with the activity it was
 * created with. Which button was pressed is not checked.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 重命名数据库监听
public class GuaListRenameDbClickListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListRenameDbClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.renameDatabase(activity);
    }
}
