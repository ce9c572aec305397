/*
 * Dialog button listener that calls UploadCollectionForm.accessShowDownloadConfirm, as
 * UploadFormOnlyDbDownloadListener does. Which button was pressed is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormPickedDownloadListener implements DialogInterface.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormPickedDownloadListener(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UploadCollectionForm.accessShowDownloadConfirm(form);
    }
}
