/*
 * List item click handler that passes the clicked position to PracticeShow.showQuestionDialog; the
 * row view and id are not used.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class ShowItemClick implements AdapterView.OnItemClickListener {
    public final PracticeShow show;
    public ShowItemClick( PracticeShow s) {
        show=s;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        show.showQuestionDialog(pos);
    }
}
