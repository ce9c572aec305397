/*
 * Click listener that calls PracticeInput.onSaveClick for the PracticeInput given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputSaveListener implements View.OnClickListener {

    public final PracticeInput practiceInput;

    public PracticeInputSaveListener(PracticeInput practiceInput) {
        this.practiceInput = practiceInput;
    }

    @Override
    public void onClick(View v) {
        PracticeInput.onSaveClick(practiceInput);
    }
}
