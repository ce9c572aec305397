/*
 * On every click, calls UploadCollectionForm.closeForm with the form given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormBackListener implements View.OnClickListener {

    public final UploadCollectionForm form;

    public UploadFormBackListener(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onClick(View view) {
        UploadCollectionForm.closeForm(form);
    }
}
