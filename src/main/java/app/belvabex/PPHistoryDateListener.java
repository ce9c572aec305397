/*
 * Date picker callback that stores the chosen date as the form's end date and shows it in
 * endTimeText.
 */
package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryDateListener implements DatePickerDialog.OnDateSetListener {
    public final PPHistoryListForm form;

    public PPHistoryDateListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onDateSet(DatePicker ignoredView, int year, int month, int day) {
        form.endYear = year;
        // The picker's month is 0-based, so 0 is stored as 1 and 11 as 12.
        form.endMonth = month + 1;
        form.endDay = day;
        form.endTimeText.setText(form.endYear + "年" + form.endMonth + "月" + form.endDay + "日");
    }
}
