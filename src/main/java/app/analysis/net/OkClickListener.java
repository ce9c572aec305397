package app.analysis.net;

import android.app.Activity;
import android.view.View;

import app.util.AppUtil;

public class OkClickListener implements View.OnClickListener {

	public final CollectionDialogs dialogs;
	public final ResultCallback callback;

	public OkClickListener(CollectionDialogs dialogs, Activity activity, ResultCallback callback) {
		this.dialogs = dialogs;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		String question = AppUtil.getTrimmedText(dialogs.questionEdit);
		String note = AppUtil.getTrimmedText(dialogs.noteEdit);
		dialogs.dismissNoteInput();
		callback.onResult(question, note, dialogs.currentDb);
	}
}
