/*
 * Click handler that passes its stored ShowLiuYaoForm to the static ShowLiuYaoForm.toggleNote; the
 * clicked view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormNoteClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm form;
    public ShowLiuYaoFormNoteClickListener( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(View view) {
        ShowLiuYaoForm.toggleNote(form);
    }
}
