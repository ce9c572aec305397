/*
 * Starts the note form through GuaListActivity.startNoteForm when the bound view is clicked; the
 * clicked view is not read.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.GuaListActivity;

public class GuaListNoteFormClickListener implements View.OnClickListener {
    public final GuaListActivity activity;
    public GuaListNoteFormClickListener(GuaListActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        GuaListActivity.startNoteForm(activity);
    }
}
