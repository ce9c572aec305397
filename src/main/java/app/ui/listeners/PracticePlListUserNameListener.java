/*
 * Carries a label fixed at construction and, on click, passes it with the list to
 * PracticePlList.callOpenUserView, so one instance is needed for each label shown.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListUserNameListener implements View.OnClickListener {

    public final PracticePlList practicePlList;
    public final String label;

    public PracticePlListUserNameListener(PracticePlList practicePlList, String label) {
        this.practicePlList = practicePlList;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        PracticePlList.callOpenUserView(practicePlList, label);
    }
}
