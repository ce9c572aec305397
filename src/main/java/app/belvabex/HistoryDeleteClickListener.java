/*
 * Per-row click listener for the history adapter. It captures a row's position and id at creation.
 * On click, it casts the adapter's activity to PPHistoryListForm and asks it to confirm deleting
 * that row, so that activity must be a PPHistoryListForm.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

// 历史记录列表中视图的点击监听
public class HistoryDeleteClickListener implements View.OnClickListener {
    public final PPHistoryListForm.HistoryAdapter adapter;
    public final int position;
    public final int id;

    public HistoryDeleteClickListener(PPHistoryListForm.HistoryAdapter adapter, int position, int id) {
        this.adapter = adapter;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        PPHistoryListForm.showDeleteConfirm((PPHistoryListForm) adapter.activity, position, id);
    }
}
