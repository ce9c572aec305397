package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputClickOne implements View.OnClickListener {
    public final PracticeInput input;

    public PracticeInputClickOne(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(View view) {
        PracticeInput.onStartClick(input);
    }
}
