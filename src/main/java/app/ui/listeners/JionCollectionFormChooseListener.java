/*
 * Click listener that ignores the clicked view and calls JionCollectionForm.onChooseClick with the
 * form stored at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.JionCollectionForm;

public class JionCollectionFormChooseListener implements View.OnClickListener {

    public final JionCollectionForm jionCollectionForm;

    public JionCollectionFormChooseListener(JionCollectionForm jionCollectionForm) {
        this.jionCollectionForm = jionCollectionForm;
    }

    @Override
    public void onClick(View v) {
        JionCollectionForm.onChooseClick(jionCollectionForm);
    }
}
