/*
 * One click listener shared by three bottom-bar layouts. It branches on the clicked view's id to
 * open the history, input or ct-history screen through PracticeListView's static helpers.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.us.PracticeListView;

public class PracticeListViewClickListener implements View.OnClickListener {

    public final PracticeListView practiceListView;

    public PracticeListViewClickListener(PracticeListView practiceListView) {
        this.practiceListView = practiceListView;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall to default and do nothing. Switching on R.id values compiles
        // only while they are constant fields, which Android generates for an app module but not
        // for a library module.
        switch (v.getId()) {
            case R.id.practice_bottom_dt_history_ll:
                PracticeListView.callOpenHistory(practiceListView);
                break;
            case R.id.practice_bottom_to_ct_ll:
                PracticeListView.callOpenInput(practiceListView);
                break;
            case R.id.practice_bottom_ct_history_ll:
                PracticeListView.callOpenCtHistory(practiceListView);
                break;
            default:
                break;
        }
    }
}
