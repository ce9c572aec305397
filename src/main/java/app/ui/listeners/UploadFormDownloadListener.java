/*
 * On every view click, calls UploadCollectionForm.accessShowDownloadConfirm, the same call that
 * the two dialog-button download listeners make.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormDownloadListener implements View.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormDownloadListener(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(View view) {
        UploadCollectionForm.accessShowDownloadConfirm(form);
    }
}
