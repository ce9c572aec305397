package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class InputClick implements View.OnClickListener {
    public final LyInput input;
    public InputClick( LyInput i) {
        input=i;
    }
    @Override
    public void onClick(View v) {
        LyInput.submitInput(input);
    }
}
