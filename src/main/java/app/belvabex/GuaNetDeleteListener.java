/*
 * Dialog button handler calling GuaNetListActivity.deleteItem with the activity's selectedItem,
 * which is read at press time, so selectedItem must be set before the button fires.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetDeleteListener implements DialogInterface.OnClickListener {
    public final GuaNetListActivity activity;
    public GuaNetDeleteListener( GuaNetListActivity ca) {
        activity=ca;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuaNetListActivity.deleteItem(activity,activity.selectedItem);
    }
}
