/*
 * Checkbox-list handler that copies each tick or untick into the activity's exportChecked array.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final GuaListActivity activity;

    public GuaListMultiChoiceListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the item's position, so exportChecked needs at least one slot per list item.
        activity.exportChecked[which] = isChecked;
    }
}
