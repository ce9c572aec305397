package app.analysis.net;

import android.view.View;

import com.example.mls.mdsliuyao.util.NoteForm;

public class NoteFormClickListener implements View.OnClickListener {
	  public final NoteForm form;

	  public NoteFormClickListener(NoteForm form) {
	    this.form = form;
	  }

	  @Override
	  public void onClick(View v) {
	    NoteForm.closeForm(form);
	  }
}
