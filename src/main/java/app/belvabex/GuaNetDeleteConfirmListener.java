/*
 * Dialog list handler bound to one record index; it deletes that record from the activity when the
 * first item is picked.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GuaNetListActivity activity;
    public final int index;

    public GuaNetDeleteConfirmListener(GuaNetListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Android dialog button codes are negative, so only list item 0 triggers the delete.
        if(which == 0) GuaNetListActivity.deleteRecord(activity, index);
    }
}
