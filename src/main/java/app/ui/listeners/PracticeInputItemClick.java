/*
 * Item click listener that forwards a tapped row to PracticeInput.onItemClicked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputItemClick implements AdapterView.OnItemClickListener {

    public final PracticeInput input;

    public PracticeInputItemClick(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the position i is forwarded. The row id l and the views are ignored.
        PracticeInput.onItemClicked(input, i);
    }
}
