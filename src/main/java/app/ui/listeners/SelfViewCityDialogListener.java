/*
 * Dialog button listener that ignores the dialog and button index and calls SelfView.submitCity
 * for the view given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewCityDialogListener implements DialogInterface.OnClickListener {

    public final SelfView selfView;

    public SelfViewCityDialogListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelfView.submitCity(selfView);
    }
}
