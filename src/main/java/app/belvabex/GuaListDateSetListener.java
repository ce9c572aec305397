/*
 * Date picker callback that stores the chosen date as the activity's start date and shows it in
 * startTimeTv.
 */
package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GuaListActivity activity;

    public GuaListDateSetListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker startDatePicker1, int year, int monthOfYear, int dayOfMonth) {
        activity.startYear = year;
        // DatePicker months run 0 to 11, so adding one stores January as 1 and December as 12.
        activity.startMonth = monthOfYear + 1;
        activity.startDay = dayOfMonth;
        // The text reads year年month月day日 with no zero padding, so month 3 and day 5 appear as
        // 3月5日.
        activity.startTimeTv.setText(activity.startYear + "年" + activity.startMonth + "月" + activity.startDay + "日");
    }
}
