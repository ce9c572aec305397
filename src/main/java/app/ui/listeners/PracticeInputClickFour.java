package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputClickFour implements View.OnClickListener {
    public final PracticeInput input;

    public PracticeInputClickFour(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(View view) {
        PracticeInput.onHelpClick(input);
    }
}
