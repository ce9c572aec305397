/*
 * Copies the date chosen in a picker dialog into the LyInput's year, month and day fields and
 * writes them into dateText.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.us.LyInput;

public class InputDateSet implements DatePickerDialog.OnDateSetListener {
    public final LyInput input;
    public InputDateSet( LyInput i) {
        input=i;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        input.year=year;
        // The picker's month is zero-based, so 0 is stored as 1.
        input.month=month+1;
        input.day=day;
        // The empty strings force string concatenation, so the three ints are joined with no
        // separator rather than summed.
        input.dateText.setText( input.year+""+input.month+""+input.day+"" );
    }
}
