/*
 * A click listener that calls the static EditArtic.submitArtic with the EditArtic bound at
 * construction, on any tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.EditArtic;

public class EditArticSubmitClickListener implements View.OnClickListener {
    public final EditArtic artic;

    public EditArticSubmitClickListener(EditArtic artic) {
        this.artic = artic;
    }

    @Override
    public void onClick(View view) {
        EditArtic.submitArtic(artic);
    }
}
