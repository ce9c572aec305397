/*
 * On every click, asks the LyInput given at construction to show its time picker.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputTimeClickListener implements View.OnClickListener {
    public final LyInput input;

    public LyInputTimeClickListener(LyInput lyInput) {
        input = lyInput;
    }

    @Override
    public void onClick(View view) {
        input.showTimePicker();
    }
}
