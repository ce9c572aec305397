package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormDialogClickEight implements DialogInterface.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormDialogClickEight(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UploadCollectionForm.accessShowDownloadConfirm(form);
    }
}
