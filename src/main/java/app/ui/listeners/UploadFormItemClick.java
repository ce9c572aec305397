/*
 * Item click listener that passes the tapped row's position i to
 * UploadCollectionForm.onLocalDbClicked. The row id l is ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.UploadCollectionForm;

public class UploadFormItemClick implements AdapterView.OnItemClickListener {

    public final UploadCollectionForm form;

    public UploadFormItemClick(UploadCollectionForm uploadCollectionForm) {
        this.form = uploadCollectionForm;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UploadCollectionForm.onLocalDbClicked(form, i);
    }
}
