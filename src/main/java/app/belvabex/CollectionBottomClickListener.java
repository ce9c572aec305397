/*
 * Routes taps on the collection screen's bottom menu rows to static GuaListActivity actions,
 * chosen by the clicked view's id: net list, export dialog, note output, upload from menu, or move
 * collection. A view with any other id does nothing. Every action receives the activity stored at
 * construction.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.GuaListActivity;

// 底部菜单点击事件监听
public class CollectionBottomClickListener implements View.OnClickListener {
    public final GuaListActivity activity;

    public CollectionBottomClickListener(GuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.collection_bottom_netcollect_ll) {
            GuaListActivity.startNetList(activity);
        } else if (id == R.id.collection_bottom_output_ll) {
            GuaListActivity.startExportDialog(activity);
        } else if (id == R.id.collection_bottom_output_note_ll) {
            GuaListActivity.startOutput(activity);
        } else if (id == R.id.collection_bottom_netupload_ll) {
            GuaListActivity.startUploadFromMenu(activity);
        } else if (id == R.id.collection_bottom_move_ll) {
            GuaListActivity.startMoveCollection(activity);
        }
    }
}
