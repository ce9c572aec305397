/*
 * Dialog click handler that takes no action for any button and keeps no reference to the activity
 * it is given.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListCloseListener implements DialogInterface.OnClickListener {
    public GuaListCloseListener(GuaListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
