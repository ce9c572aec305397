/*
 * Dialog button listener that calls PracticeInput.confirmItemAction with a list position fixed at
 * construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputDeleteListener implements DialogInterface.OnClickListener {

    public final PracticeInput input;
    /**
     * The position is fixed per instance, so each dialog needs its own listener. The button index
     * is ignored.
     */
    public final int position;

    public PracticeInputDeleteListener(PracticeInput practiceInput, int position) {
        this.input = practiceInput;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PracticeInput.confirmItemAction(input, position);
    }
}
