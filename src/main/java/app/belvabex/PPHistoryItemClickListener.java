/*
 * Row click handler that opens a history entry, or loads another page when the row lies past the
 * last entry.
 */
package app.belvabex;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.pp.PPHistoryListForm;

public class PPHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final PPHistoryListForm form;

    public PPHistoryItemClickListener(PPHistoryListForm form) {
        this.form = form;
    }

    @Override
    public void onItemClick(AdapterView<?> ignoredParent, View ignoredView, int position, long ignoredId) {
        // With 10 items, positions 0 to 9 open details, while position 10, an extra row after
        // them, loads the next page.
        if (position < form.items.size()) {
            PPHistoryListForm.openDetail(form, position);
        } else {
            PPHistoryListForm.loadNextPage(form);
        }
    }
}
