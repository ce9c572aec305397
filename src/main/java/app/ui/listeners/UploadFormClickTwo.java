package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormClickTwo implements View.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormClickTwo(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(View view) {
        UploadCollectionForm.onUploadClicked(form);
    }
}
