/*
 * Item long-click listener that forwards a pressed row's position to
 * PracticeInput.onItemLongClicked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputItemLongClick implements AdapterView.OnItemLongClickListener {

    public final PracticeInput input;

    public PracticeInputItemLongClick(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        PracticeInput.onItemLongClicked(input, i);
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}
