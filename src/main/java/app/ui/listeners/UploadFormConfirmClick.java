/*
 * Dialog button listener that starts UploadCollectionForm.accessMergeDatabases. A flag fixed at
 * construction chooses the second name passed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormConfirmClick implements DialogInterface.OnClickListener {

    public final UploadCollectionForm form;
    public final boolean enabled;

    public UploadFormConfirmClick(UploadCollectionForm uploadCollectionForm, boolean sn) {
        this.form = uploadCollectionForm;
        this.enabled = sn;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // When enabled, remoteDbName goes in both name slots. Otherwise it is paired with
        // mergeTargetName. Both are read from the form at click time, not at construction.
        if (enabled) {
            UploadCollectionForm.accessMergeDatabases(form, form.remoteDbName, form.remoteDbName);
        } else {
            UploadCollectionForm.accessMergeDatabases(form, form.remoteDbName, form.mergeTargetName);
        }
    }
}
