/*
 * On every click, calls PracticeInput.onMenuClick with the input given at construction. The
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputMenuListener implements View.OnClickListener {
    public final PracticeInput input;

    public PracticeInputMenuListener(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(View view) {
        PracticeInput.onMenuClick(input);
    }
}
