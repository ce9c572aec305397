/*
 * Dialog button listener that ignores the dialog and button index and calls SelfView.submitSex,
 * which follows any choice stored by SelfViewSexChoiceListener.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewSexDialogListener implements DialogInterface.OnClickListener {

    public final SelfView selfView;

    public SelfViewSexDialogListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelfView.submitSex(selfView);
    }
}
