/*
 * A click listener that calls the static EditArtic.closeEditor with the EditArtic bound at
 * construction, on any tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.EditArtic;

public class EditArticCloseClickListener implements View.OnClickListener {
    public final EditArtic artic;

    public EditArticCloseClickListener(EditArtic artic) {
        this.artic = artic;
    }

    @Override
    public void onClick(View view) {
        EditArtic.closeEditor(artic);
    }
}
