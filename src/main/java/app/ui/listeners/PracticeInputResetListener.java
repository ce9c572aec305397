/*
 * Click listener that calls PracticeInput.onResetClick for the PracticeInput given at
 * construction, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputResetListener implements View.OnClickListener {

    public final PracticeInput practiceInput;

    public PracticeInputResetListener(PracticeInput practiceInput) {
        this.practiceInput = practiceInput;
    }

    @Override
    public void onClick(View v) {
        PracticeInput.onResetClick(practiceInput);
    }
}
