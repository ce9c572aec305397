/*
 * Click listener that calls PracticePlList.callSubmitComment for the list given at construction,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListSendListener implements View.OnClickListener {

    public final PracticePlList practicePlList;

    public PracticePlListSendListener(PracticePlList practicePlList) {
        this.practicePlList = practicePlList;
    }

    @Override
    public void onClick(View v) {
        PracticePlList.callSubmitComment(practicePlList);
    }
}
