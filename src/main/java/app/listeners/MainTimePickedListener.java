package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.example.mls.mdsliuyao.MainActivity;

/**
 * Stores a picked time in MainActivity and refreshes it with updateDateTime.
 */
public class MainTimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final MainActivity mainActivity;

    public MainTimePickedListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int h, int M) {
        // Both values are stored as given by the picker. Unlike the month in the date listener,
        // they get no offset.
        mainActivity.hour = h;
        mainActivity.minute = M;
        MainActivity.updateDateTime(mainActivity);
    }
}
