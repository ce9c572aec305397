/*
 * Dialog button listener that calls GuaListActivity.startSwitchDb with the activity it was created
 * with. Which button was pressed is not checked.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 切换当前数据库监听
public class GuaListSwitchDbClickListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListSwitchDbClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.startSwitchDb(activity);
    }
}
