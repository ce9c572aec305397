package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormClickOne implements View.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormClickOne(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(View view) {
        UploadCollectionForm.closeForm(form);
    }
}
