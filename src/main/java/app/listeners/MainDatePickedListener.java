/*
 * Stores a picked date in MainActivity's year, month and day fields, then has updateDateTime
 * refresh from them.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.MainActivity;

public class MainDatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final MainActivity mainActivity;

    public MainDatePickedListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        mainActivity.year = y;
        // DatePicker months count from 0, so adding 1 stores 1 to 12. For example, picker month 0
        // becomes 1.
        mainActivity.month = m + 1;
        mainActivity.day = d;
        // This runs after all three fields are written, so the refresh sees the complete new date.
        MainActivity.updateDateTime(mainActivity);
    }
}
