/*
 * Each instance is bound to one row position when it is created, and a click opens that row's edit
 * dialog through PracticePlList.showEditDialog. The position is final, so if rows shift it still
 * points at the original index.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListEditListener implements View.OnClickListener {

    public final PracticePlList practicePlList;
    public final int position;

    public PracticePlListEditListener(PracticePlList practicePlList, int position) {
        this.practicePlList = practicePlList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PracticePlList.showEditDialog(practicePlList, position);
    }
}
