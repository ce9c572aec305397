/*
 * Spinner selection handler that records the chosen position in PracticeShow.selectedIndex and
 * logs it; an empty selection leaves the field unchanged.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class ShowSpinnerSelect implements AdapterView.OnItemSelectedListener {
    public final PracticeShow show;
    public ShowSpinnerSelect( PracticeShow s) {
        show=s;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        show.selectedIndex=position;
        // Writes the just-stored index to the verbose log under the tag "test".
        Log.v("test", AppUtil.newBuilder("").append( show.selectedIndex).toString());
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
