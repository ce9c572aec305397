/*
 * Dialog button listener that ignores the dialog and which button was pressed, and calls
 * JionCollectionForm.onDialogConfirm; attach it only to the button that should confirm.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.us.JionCollectionForm;

public class JionCollectionFormDialogListener implements DialogInterface.OnClickListener {

    public final JionCollectionForm jionCollectionForm;

    public JionCollectionFormDialogListener(JionCollectionForm jionCollectionForm) {
        this.jionCollectionForm = jionCollectionForm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JionCollectionForm.onDialogConfirm(jionCollectionForm);
    }
}
