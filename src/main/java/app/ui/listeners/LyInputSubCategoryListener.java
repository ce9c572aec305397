/*
 * Spinner selection handler that forwards the chosen position, the zero-based row index in the
 * spinner's adapter, to LyInput.setSubCategory; an empty selection triggers nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputSubCategoryListener implements AdapterView.OnItemSelectedListener {
    public final LyInput input;
    public LyInputSubCategoryListener(LyInput i) {
        input=i;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LyInput.setSubCategory(input,position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}
}
