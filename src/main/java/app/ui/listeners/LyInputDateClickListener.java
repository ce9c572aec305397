/*
 * On every click, asks the LyInput given at construction to show its date picker.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputDateClickListener implements View.OnClickListener {

    public final LyInput input;

    public LyInputDateClickListener(LyInput lyInput) {
        input = lyInput;
    }

    @Override
    public void onClick(View view) {
        input.showDatePicker();
    }
}
