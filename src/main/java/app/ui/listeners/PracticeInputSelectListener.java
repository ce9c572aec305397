/*
 * Click listener that calls PracticeInput.onSelectClick for the PracticeInput given at
 * construction, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputSelectListener implements View.OnClickListener {

    public final PracticeInput practiceInput;

    public PracticeInputSelectListener(PracticeInput practiceInput) {
        this.practiceInput = practiceInput;
    }

    @Override
    public void onClick(View v) {
        PracticeInput.onSelectClick(practiceInput);
    }
}
