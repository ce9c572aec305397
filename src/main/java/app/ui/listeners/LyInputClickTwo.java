package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputClickTwo implements View.OnClickListener {
    public final LyInput input;

    public LyInputClickTwo(LyInput lyInput) {
        input = lyInput;
    }

    @Override
    public void onClick(View view) {
        input.showTimePicker();
    }
}
