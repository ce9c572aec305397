/*
 * Dialog button listener that performs no action. The activity passed to the constructor is not
 * kept.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 对话框按钮不做任何操作
public class GuaListEmptyDialogListener implements DialogInterface.OnClickListener {
    public GuaListEmptyDialogListener(GuaListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
