/*
 * Dialog button listener for the negative choice of the update dialog. It dismisses the owner's
 * progress dialog if one exists, then notifies the owner's callback, if set, that the update was
 * cancelled.
 */
package app.listeners;

import android.content.DialogInterface;

public class UpdateCancelListener implements DialogInterface.OnClickListener {
    public final UpdateChecker owner;

    public UpdateCancelListener(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateChecker checker = this.owner;
        // progressDialog stays null until UpdateConfirmListener creates it, so at this point it is
        // usually null.
        if (checker.progressDialog != null) {
            checker.progressDialog.dismiss();
        }
        UpdateChecker.UpdateCallback callback = checker.callback;
        if (callback != null) {
            callback.onUpdateCancelled();
        }
    }
}
