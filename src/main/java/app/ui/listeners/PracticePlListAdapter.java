/*
 * List adapter for the PracticePlList screen. ListAdapterBase keeps the items and the activity,
 * and this subclass builds views by delegating to the screen: createNoteView for the footer and
 * createItemView for each row.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.analysis.net.ListAdapterBase;

import com.example.mls.mdsliuyao.us.PracticePlList;

import java.util.ArrayList;

public class PracticePlListAdapter extends ListAdapterBase {

    public final PracticePlList practicePlList;

    public PracticePlListAdapter(PracticePlList practicePlList, ArrayList items, Activity context) {
        super(items, context);
        this.practicePlList = practicePlList;
    }

    @Override
    public View createFooterView() {
        // The footer comes from a static helper and the rows from an instance method, so both rely
        // on the same PracticePlList passed at construction.
        return PracticePlList.createNoteView(practicePlList);
    }

    @Override
    public View createItemView(Object item, int position) {
        return practicePlList.createItemView(item, position);
    }
}
