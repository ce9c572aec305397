/*
 * Copies a compound button's new checked state into the form's checked field, then calls
 * JionCollectionForm.applyCheckState for that same form.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.us.JionCollectionForm;

public class JionCollectionFormCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final JionCollectionForm jionCollectionForm;

    public JionCollectionFormCheckListener(JionCollectionForm jionCollectionForm) {
        this.jionCollectionForm = jionCollectionForm;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is written before applyCheckState runs, so that call already sees the new
        // value.
        jionCollectionForm.checked = (isChecked);
        JionCollectionForm.applyCheckState(jionCollectionForm);
    }
}
