/*
 * On every click, calls PracticeInput.onBackClick with the input given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputClickFive implements View.OnClickListener {
    public final PracticeInput input;

    public PracticeInputClickFive(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(View view) {
        PracticeInput.onBackClick(input);
    }
}
