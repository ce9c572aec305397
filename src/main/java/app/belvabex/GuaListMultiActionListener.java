/*
 * Dialog list handler that maps the chosen item to one action on the activity.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListMultiActionListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListMultiActionListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 edits, item 1 asks to confirm deletion and item 2 starts a network upload; any
        // other value, such as a negative button code, does nothing.
        if(which == 0) GuaListActivity.showEditDialog(activity);
        if(which == 1) GuaListActivity.confirmDelete(activity);
        if(which == 2) GuaListActivity.startNetUpload(activity);
    }
}
