/*
 * Stores a picked birth date in MainActivity and writes it into birthDateText.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.MainActivity;

public class MainDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MainActivity mainActivity;

    public MainDateSetListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        mainActivity.birthYear = year;
        // The picker month counts from 0, so adding 1 gives 1 to 12.
        mainActivity.birthMonth = month + 1;
        mainActivity.birthDay = day;

        // Formats the date as year, month and day with unit characters. For example, 1990, picker
        // month 4 and day 3 give 1990年5月3日.
        mainActivity.birthDateText.setText(
                mainActivity.birthYear + "年"
                        + mainActivity.birthMonth + "月"
                        + mainActivity.birthDay + "日"
        );
    }
}
