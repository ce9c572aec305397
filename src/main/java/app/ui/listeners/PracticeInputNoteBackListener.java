/*
 * Click listener that calls PracticeInputNote.onBackClick for the PracticeInputNote given at
 * construction, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInputNote;

public class PracticeInputNoteBackListener implements View.OnClickListener {

    public final PracticeInputNote practiceInputNote;

    public PracticeInputNoteBackListener(PracticeInputNote practiceInputNote) {
        this.practiceInputNote = practiceInputNote;
    }

    @Override
    public void onClick(View v) {
        PracticeInputNote.onBackClick(practiceInputNote);
    }
}
