package app.analysis.net;

import android.view.View;

public class DbSetClickListener implements View.OnClickListener {

	public final CollectionDialogs dialogs;

	public DbSetClickListener(CollectionDialogs dialogs) {
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(View v) {
		dialogs.showDbSwitchDialog();
	}
}
