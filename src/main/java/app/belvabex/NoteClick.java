package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionNote;

public class NoteClick implements View.OnClickListener {
    public final CollectionNote note;
    public NoteClick( CollectionNote no) {
        note=no;
    }
    @Override
    public void onClick(View view)
    {
        CollectionNote.closeActivity(note);
    }
}
