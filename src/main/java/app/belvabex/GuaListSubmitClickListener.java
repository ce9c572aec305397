/*
 * Dialog button listener that calls GuaListActivity.submitRecord with the activity and its
 * selectedPosition, which is read at click time rather than at construction.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 提交按钮点击监听
public class GuaListSubmitClickListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListSubmitClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.submitRecord(activity, activity.selectedPosition);
    }
}
