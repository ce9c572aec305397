package app.analysis.net;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

	public final CollectionDialogs dialogs;

	public CancelClickListener(CollectionDialogs dialogs) {
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(View v) {
		dialogs.dismissNoteInput();
	}
}
