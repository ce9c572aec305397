/*
 * Forwards the tapped row's position to PracticePlList.handleItemVisible; the row view and id
 * arguments are unused, so the position alone has to identify the row.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.PracticePlList;

public class PracticePlListItemListener implements AdapterView.OnItemClickListener {

    public final PracticePlList practicePlList;

    public PracticePlListItemListener(PracticePlList practicePlList) {
        this.practicePlList = practicePlList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PracticePlList.handleItemVisible(practicePlList, position);
    }
}
