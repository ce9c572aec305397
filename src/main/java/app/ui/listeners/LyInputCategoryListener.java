/*
 * Spinner selection handler that forwards the chosen position, the zero-based row index in the
 * spinner's adapter, to LyInput.setCategory; an empty selection triggers nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputCategoryListener implements AdapterView.OnItemSelectedListener {
    public final LyInput input;
    public LyInputCategoryListener(LyInput i) {
        input=i;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LyInput.setCategory(input,position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}
}
