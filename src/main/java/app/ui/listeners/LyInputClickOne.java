package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputClickOne implements View.OnClickListener {

    public final LyInput input;

    public LyInputClickOne(LyInput lyInput) {
        input = lyInput;
    }

    @Override
    public void onClick(View view) {
        input.showDatePicker();
    }
}
