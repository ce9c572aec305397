/*
 * Handles a tap in the age list. It parses the tapped entry of selfView.ageItems as an integer,
 * stores it in pickedAge and calls SelfView.submitAge, then dismisses the dialog if one is set.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewAgeItemListener implements AdapterView.OnItemClickListener {

    public final SelfView selfView;

    public SelfViewAgeItemListener(SelfView selfView) {
        this.selfView = selfView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String ageString = selfView.ageItems[position].toString();
        // The entry is trimmed before parsing, so " 25 " gives 25; a non-numeric entry throws
        // NumberFormatException, and then neither the submit nor the dismiss runs.
        selfView.pickedAge = (Integer.parseInt(ageString.trim()));

        SelfView.submitAge(selfView);

        AlertDialog dialog = selfView.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
