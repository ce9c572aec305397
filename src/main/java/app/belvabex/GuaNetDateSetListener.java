package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GuaNetListActivity activity;

    public GuaNetDateSetListener(GuaNetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker startDatePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.selectedYear = year;
        activity.selectedMonth = monthOfYear + 1;
        activity.selectedDay = dayOfMonth;
        activity.dateText.setText(activity.selectedYear + "年" + activity.selectedMonth + "月" + activity.selectedDay + "日");
    }
}
