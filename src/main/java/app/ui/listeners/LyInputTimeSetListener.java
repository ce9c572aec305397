/*
 * Stores a picked time into LyInput's fields, then calls LyInput.refreshDateTime with that input.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputTimeSetListener implements TimePickerDialog.OnTimeSetListener  {

    public final LyInput input;

    public LyInputTimeSetListener(LyInput input) {
        this.input = input;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int min) {
        // The time dialog reports hours 0 to 23, so 3 PM is stored as 15.
        input.hour = hour;
        input.minute = min;
        LyInput.refreshDateTime(input);
    }
}
