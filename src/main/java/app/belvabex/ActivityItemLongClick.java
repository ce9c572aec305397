package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.GuaNetListActivity;

public class ActivityItemLongClick implements AdapterView.OnItemLongClickListener {
    public final GuaNetListActivity activity;
    public ActivityItemLongClick( GuaNetListActivity ac) {
        activity=ac;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GuaNetListActivity.showItemMenu(activity,position);
        return true;
    }

}
