/*
 * Receives the date chosen in a picker dialog, stores it as the activity's end year, month and
 * day, and shows it in dateView with year, month and day markers.
 */
package app.belvabex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class GuaNetEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GuaNetListActivity activity;
    public GuaNetEndDateSetListener( GuaNetListActivity a) {
        activity=a;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        activity.endYear=year;
        // DatePicker months start at zero, so March arrives as 2 and is stored as 3.
        activity.endMonth=monthOfYear+1;
        activity.endDay=dayOfMonth;
        activity.dateView.setText( activity.endYear+"年"+activity.endMonth+"月"+activity.endDay+"日" );
    }
}
