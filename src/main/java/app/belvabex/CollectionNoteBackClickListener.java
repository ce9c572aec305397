/*
 * View click handler that calls the static CollectionNote.closeActivity with the CollectionNote
 * captured in its constructor; the clicked view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionNote;

public class CollectionNoteBackClickListener implements View.OnClickListener {
    public final CollectionNote note;
    public CollectionNoteBackClickListener( CollectionNote no) {
        note=no;
    }
    @Override
    public void onClick(View view)
    {
        CollectionNote.closeActivity(note);
    }
}
