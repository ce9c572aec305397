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

        activity.year=year;
        activity.month=monthOfYear+1;
        activity.day=dayOfMonth;
        activity.dateView.setText( activity.year+"年"+activity.month+"月"+activity.day+"日" );
    }
}
