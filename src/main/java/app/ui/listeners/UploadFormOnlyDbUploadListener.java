/*
 * Dialog button listener that calls UploadCollectionForm.accessUploadDatabase, as
 * UploadFormPickedUploadListener does. Which button was pressed is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormOnlyDbUploadListener implements DialogInterface.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormOnlyDbUploadListener(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UploadCollectionForm.accessUploadDatabase(form);
    }
}
