/*
 * Stores a picked date into LyInput's fields, then calls LyInput.refreshDateTime with that input.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final LyInput input;

    public LyInputDateSetListener(LyInput input) {
        this.input = input;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        input.year = year;
        // The dialog reports months from 0 to 11, so one is added. March arrives as 2 and is
        // stored as 3.
        input.month = month + 1;
        input.day = day;
        // Runs after all three fields are set, so the refresh sees the complete date.
        LyInput.refreshDateTime(input);
    }
}
