/*
 * Date picker callback that stores the chosen date as the form's start date and shows it in
 * startTimeText.
 */
package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PPHistoryListForm form;

    public PPHistoryDateSetListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onDateSet(DatePicker ignoredView, int year1, int month1, int day1) {
        form.startYear = year1;
        // The picker's month is 0-based, so 0 is stored as 1 and 11 as 12.
        form.startMonth = month1 + 1;
        form.startDay = day1;
        form.startTimeText.setText(form.startYear + "年" + form.startMonth + "月" + form.startDay + "日");
    }
}
