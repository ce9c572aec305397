/*
 * Passes the tapped row's adapter position to JionCollectionForm.onListItemClick; the row view and
 * id arguments are unused, so the position alone has to identify the item.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.JionCollectionForm;

public class JionCollectionFormItemListener implements AdapterView.OnItemClickListener {

    public final JionCollectionForm jionCollectionForm;

    public JionCollectionFormItemListener(JionCollectionForm jionCollectionForm) {
        this.jionCollectionForm = jionCollectionForm;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JionCollectionForm.onListItemClick(jionCollectionForm, position);
    }
}
