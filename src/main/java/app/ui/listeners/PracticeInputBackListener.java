/*
 * Click listener that calls PracticeInput.onBackClick for the PracticeInput given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputBackListener implements View.OnClickListener {

    public final PracticeInput practiceInput;

    public PracticeInputBackListener(PracticeInput practiceInput) {
        this.practiceInput = practiceInput;
    }

    @Override
    public void onClick(View v) {
        PracticeInput.onBackClick(practiceInput);
    }
}
