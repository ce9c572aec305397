/*
 * Dialog click handler that calls GuaListActivity.startOutput with its stored activity, whichever
 * button was pressed.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListOutputListener implements DialogInterface.OnClickListener {
    public final GuaListActivity activity;

    public GuaListOutputListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuaListActivity.startOutput(activity);
    }
}
