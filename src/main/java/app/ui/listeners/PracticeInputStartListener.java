/*
 * On every click, calls PracticeInput.onStartClick with the input given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputStartListener implements View.OnClickListener {
    public final PracticeInput input;

    public PracticeInputStartListener(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(View view) {
        PracticeInput.onStartClick(input);
    }
}
