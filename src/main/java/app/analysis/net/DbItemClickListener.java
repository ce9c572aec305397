package app.analysis.net;

import android.view.View;
import android.widget.AdapterView;

public class DbItemClickListener implements AdapterView.OnItemClickListener {

	public final CollectionDialogs dialogs;

	public DbItemClickListener(CollectionDialogs dialogs) {
		this.dialogs = dialogs;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialogs.selectedIndex = position;
		dialogs.currentDb = dialogs.collections.get(position).label;
		dialogs.currentDbNameView.setText(CacheFileIndex.stripExtension(dialogs.currentDb));
		dialogs.dbSelectDialog.dismiss();
	}
}
