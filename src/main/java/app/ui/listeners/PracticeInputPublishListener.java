/*
 * Dialog button listener that calls PracticeInput.onDialogConfirm with its input. Which button was
 * pressed is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.PracticeInput;

public class PracticeInputPublishListener implements DialogInterface.OnClickListener {

    public final PracticeInput input;

    public PracticeInputPublishListener(PracticeInput practiceInput) {
        this.input = practiceInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PracticeInput.onDialogConfirm(input);
    }
}
