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
        mainActivity.inputYear = year;
        mainActivity.inputMonth = month + 1;
        mainActivity.inputDay = day;

        mainActivity.inputDateText.setText(
                mainActivity.inputYear + "年"
                        + mainActivity.inputMonth + "月"
                        + mainActivity.inputDay + "日"
        );
    }
}
