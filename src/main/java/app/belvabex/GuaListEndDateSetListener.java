/*
 * Date picker callback that stores the chosen date as the activity's end date and shows it in
 * endTimeTv.
 */
package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GuaListActivity activity;

    public GuaListEndDateSetListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker startDatePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.endYear = year;
        // DatePicker months run 0 to 11, so adding one stores January as 1 and December as 12.
        activity.endMonth = monthOfYear + 1;
        activity.endDay = dayOfMonth;
        // The text reads year年month月day日 with no zero padding, so month 3 and day 5 appear as
        // 3月5日.
        activity.endTimeTv.setText(activity.endYear + "年" + activity.endMonth + "月" + activity.endDay + "日");
    }
}
